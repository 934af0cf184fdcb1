/*
 * Robolectric tests of startup: the values YMSDK reads when the application attaches, the splash
 * activity's hand-off after one second, and plugin creation when the game activity is created.
 * DKLog lists DKPlatform's logged calls in order, so assertions compare whole call sequences.
 * Tests change YMSDK statics such as SDK_EXITWITHJIDI and USER_PLUGINS directly.
 */
package com.ym.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.cmgame.billing.api.GameOpenActivity;

import com.qiyimao.UnityPlayerActivity;
import com.ym.sdk.plugins.PluginFactory;
import com.ym.sdk.plugins.YMUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** Start and SDK init. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs the splash for 900 ms and checks that nothing has started yet. It then advances 100 ms
     * more, to one second, after which the splash must be finishing and must have started the
     * activity whose class name is returned.
     */
    private String splashTarget() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // Bounds the delay from below: an activity started before one second fails here.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void attachReadsConfigAndSplashOpensGameAfterOneSecond() {
        // Plugin class names and the jidi flag come from configuration read at attach.
        // dksdk_propsid comes from the manifest meta-data as an int, 100.
        assertEquals("com.ym.sdk.baidu.BaiDuUser", YMSDK.USER_PLUGINS);
        assertEquals("com.ym.sdk.baidu.BaiDuPay", YMSDK.PAY_PLUGINS);
        assertEquals("false", YMSDK.SDK_EXITWITHJIDI);
        assertEquals(100, YMSDK.getInstance().getMetaData().getInt("dksdk_propsid"));
        assertEquals(UnityPlayerActivity.class.getName(), splashTarget());
    }

    @Test
    public void splashOpensChinaMobileWhenExitWithJidi() {
        // With the flag set to "true", the splash opens GameOpenActivity instead of the game
        // activity.
        YMSDK.SDK_EXITWITHJIDI = "true";
        assertEquals(GameOpenActivity.class.getName(), splashTarget());
    }

    @Test
    public void gameActivityInitCreatesPluginsAndRunsBaiduInit() {
        Robolectric.buildActivity(UnityPlayerActivity.class).create();
        // The application-level call comes first, then init in landscape SDK_PAY mode, then
        // bdgameInit, all during the game activity's onCreate.
        assertEquals(Arrays.asList("invokeBDInitApplication", "init landscape=true mode=SDK_PAY", "bdgameInit"),
                DKLog.calls());
        // The user plugin was created, and it reports that it supports exit.
        assertTrue(YMUser.getInstance().isSupport("exit"));
    }

    @Test
    public void initIsPortraitUnlessDksdkSoIsLandscape() {
        // Any dksdk_so value other than landscape gives landscape=false. Entry 1 is the init call
        // that follows the application-level call.
        YMSDK.getInstance().getMetaData().putString("dksdk_so", "portrait");
        Robolectric.buildActivity(UnityPlayerActivity.class).create();
        assertEquals("init landscape=false mode=SDK_PAY", DKLog.calls().get(1));
    }

    @Test
    public void unknownPluginClassIsLoggedAndLeftOut() {
        // Reloading the type map is needed because loadplugininfo copies the class name at the
        // moment it runs.
        YMSDK.USER_PLUGINS = "com.ym.sdk.baidu.Missing";
        PluginFactory.getInstance().loadplugininfo();
        Robolectric.buildActivity(UnityPlayerActivity.class).create();
        assertFalse(YMUser.getInstance().isSupport("exit"));
        // With the user plugin missing, neither init nor bdgameInit is logged; only the
        // application-level call remains.
        assertEquals(Arrays.asList("invokeBDInitApplication"), DKLog.calls());
    }
}
