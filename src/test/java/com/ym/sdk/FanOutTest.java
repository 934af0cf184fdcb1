/*
 * Tests that YMSDK fans events out: activity lifecycle calls reach a registered IActivityCallback
 * and DKPlatform, platform settings reach their listener, application events reach the proxies
 * named in APP_PROXY_NAME, and runOnMainThread moves work from another thread onto the main
 * looper. The proxy tests attach YMSDK again with an Application whose resources answer
 * APP_PROXY_NAME with chosen text. The results show YMSDK reads the names from the first
 * argument's resources and gives proxies the second argument as their base context.
 */
package com.ym.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;

import com.qiyimao.UnityPlayerActivity;
import com.ym.sdk.utils.IActivityCallback;
import com.ym.sdk.utils.IApplicationListener;
import com.ym.sdk.utils.IPlatformSettingListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Activity lifecycle, platform settings, application proxies and the main thread. */
@RunWith(RobolectricTestRunner.class)
public class FanOutTest {
    /**
     * Static because YMSDK builds RecordingProxy from its class name alone, so the test cannot
     * hand it an instance to inspect. Tests clear it before they read it.
     */
    private static final List<Object> calls = new ArrayList<Object>();

    /** An integrator's application proxy, named in APP_PROXY_NAME by the proxy tests only. */
    public static class RecordingProxy implements IApplicationListener {
        /**
         * Records the context it is given, so the test can check that it is the real application.
         */
        public void onProxyAttachBaseContext(Context base) {
            calls.add(base);
        }

        public void onProxyCreate() {
            calls.add("create");
        }

        public void onProxyConfigurationChanged(Configuration config) {
            calls.add(config);
        }
    }

    /** Attaches YMSDK again with APP_PROXY_NAME read as the given names. */
    private Application attachNaming(final String proxyNames) {
        // The real application is passed as the second argument, and
        // namedProxiesGetApplicationEvents expects it back from onProxyAttachBaseContext.
        final Application app = RuntimeEnvironment.getApplication();
        final Resources real = app.getResources();
        // Built over the real assets, metrics and configuration, so every string except
        // APP_PROXY_NAME still resolves normally.
        final Resources named = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            public String getString(int id) {
                // Comma-separated names are allowed, since one of the proxy tests passes three.
                return id == R.string.APP_PROXY_NAME ? proxyNames : real.getString(id);
            }
        };
        // This Application only supplies the altered resources that YMSDK reads the names from.
        YMSDK.getInstance().onAppAttachBaseContext(new Application() {
            public Resources getResources() {
                return named;
            }
        }, app);
        return app;
    }

    @Test
    public void lifecycleReachesCallbacksAndBaidu() {
        final List<String> got = new ArrayList<String>();
        // A dynamic proxy records the name of every IActivityCallback method called, without
        // writing each method out.
        YMSDK.getInstance().setActivityCallback((IActivityCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IActivityCallback.class}, (proxy, method, args) -> {
                    // equals is answered by identity and left out of got, so comparisons of the
                    // callback work and only other calls are recorded.
                    if (method.getName().equals("equals")) {
                        return proxy == args[0];
                    }
                    got.add(method.getName());
                    return null;
                }));
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Entries 0 to 2 are the startup calls: the application-level call, init and bdgameInit.
        // Entries 3 and 4 show that onResume reaches resumeBaiduMobileStatistic and then
        // bdgameInit again.
        assertEquals(Arrays.asList("resumeBaiduMobileStatistic", "bdgameInit"), DKLog.calls().subList(3, 5));
        game.pause();
        List<String> paused = DKLog.calls();
        // Pause ends with the statistics pause followed by stopSuspenstionService, checked as the
        // last two logged calls.
        assertEquals(Arrays.asList("pauseBaiduMobileStatistic", "stopSuspenstionService"),
                paused.subList(paused.size() - 2, paused.size()));
        game.stop().restart().newIntent(new Intent());
        Intent request = new Intent("pick");
        game.get().startActivityForResult(request, 1);
        // Feeding the result back through the shadow drives onActivityResult for the request just
        // started.
        shadowOf(game.get()).receiveResult(request, Activity.RESULT_OK, new Intent());
        // Called directly with empty arrays; only the forwarding to YMSDK is checked.
        game.get().onRequestPermissionsResult(1, new String[0], new int[0]);
        game.destroy();
        // containsAll checks that each callback arrived, not their order or count.
        assertTrue(got.containsAll(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop",
                "onRestart", "onNewIntent", "onActivityResult", "onRequestPermissionsResult", "onDestroy")));
    }

    @Test
    public void platformSettingsReachEachListenerOnceUnchanged() throws Exception {
        final List<Object> got = new ArrayList<Object>();
        IPlatformSettingListener listener = new IPlatformSettingListener() {
            public void setparams(int ver, int sreenOrientation, int showBD, int mSuspensPositionType, int szLevel,
                                  int iMGrade, int iMLevel, int curMoney, int partyId, int sLevel, int seconds,
                                  int roleId, int partyRoleId, int gameSvrId) {
                got.add(Arrays.asList(ver, sreenOrientation, showBD, mSuspensPositionType, szLevel, iMGrade,
                        iMLevel, curMoney, partyId, sLevel, seconds, roleId, partyRoleId, gameSvrId));
            }

            public void setparams(JSONObject resultJson) {
                got.add(resultJson);
            }
        };
        // Registering the same listener twice and then null must still give one delivery per
        // event. A duplicate adds no second call, and null neither replaces the listener nor is
        // called.
        YMSDK.getInstance().setPlatformSettingCallback(listener);
        YMSDK.getInstance().setPlatformSettingCallback(listener);
        YMSDK.getInstance().setPlatformSettingCallback(null);
        YMSDK.getInstance().onPlatformSetting(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14);
        JSONObject json = new JSONObject("{\"ver\":1}");
        YMSDK.getInstance().onPlatformSetting(json);
        // The ints arrive in order 1 to 14. JSONObject does not override equals, so the second
        // entry must be the very object that was passed in.
        assertEquals(Arrays.asList(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14), json), got);
    }

    @Test
    public void namedProxiesGetApplicationEvents() {
        calls.clear();
        Application app = attachNaming(RecordingProxy.class.getName());
        YMSDK.getInstance().onAppCreate();
        Configuration config = new Configuration();
        YMSDK.getInstance().onAppConfigurationChanged(config);
        // The order is attach with the real application, then create, then the same Configuration
        // instance.
        assertEquals(Arrays.asList(app, "create", config), calls);
    }

    @Test
    public void emptyAndUnknownProxyNamesAreSkippedAndReattachRebuilds() {
        // An empty segment between the commas and an unknown class name are skipped without
        // failing the attach.
        attachNaming(RecordingProxy.class.getName() + ",,com.ym.sdk.Missing");
        // Attaching again must replace the proxy list rather than add to it; otherwise create
        // would be recorded twice.
        attachNaming(RecordingProxy.class.getName());
        // Cleared after both attaches, so only the calls from onAppCreate count.
        calls.clear();
        YMSDK.getInstance().onAppCreate();
        assertEquals(Arrays.asList("create"), calls);
    }

    @Test
    public void runOnMainThreadRunsOnMainThread() throws Exception {
        final List<Thread> ranOn = new ArrayList<Thread>();
        // The request comes from a worker thread, which is joined before idling so that the posted
        // runnable already exists.
        Thread worker = new Thread(() -> YMSDK.getInstance().runOnMainThread(() -> ranOn.add(Thread.currentThread())));
        worker.start();
        worker.join();
        // The posted runnable runs when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), ranOn);
        // Under Robolectric the main looper's thread is the test thread, so the runnable ran here
        // and not on the worker.
        assertSame(Thread.currentThread(), ranOn.get(0));
    }
}
