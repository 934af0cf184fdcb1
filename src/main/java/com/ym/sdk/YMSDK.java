/*
 * Central singleton that wires app and activity lifecycles to pluggable channel code. During
 * application attach it reads config strings from resources, loads meta-data and pay parameters
 * through PluginFactory, and builds an application listener by reflection for each comma-separated
 * proxy class; those listeners later receive create and configuration events. The launcher
 * activity calls init to store itself and initialize the user and pay plugins, then forwards its
 * lifecycle events, which fan out to every registered activity callback. Plugins report back
 * through onResult to the registered SDK listeners, and platform settings go to the setting
 * listeners.
 */
package com.ym.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ym.sdk.plugins.PluginFactory;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.plugins.YMUser;
import com.ym.sdk.utils.IActivityCallback;
import com.ym.sdk.utils.IApplicationListener;
import com.ym.sdk.utils.IPlatformSettingListener;
import com.ym.sdk.utils.IYMSDKListener;
import com.ym.sdk.utils.SDKParams;
import com.ym.sdk.utils.SDKTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YMSDK {
    public static final int TYPE_ANALITICS = 3;
    public static final int TYPE_PAY = 2;
    public static final int TYPE_USER = 1;
    /**
     * Config strings start as "000", which the class treats as unset; strsetting overwrites them
     * from string resources during application attach, so reads made before that see "000".
     */
    public static String APP_PROXY_NAME = "000";
    public static String SDK_EXIT = "000";
    public static String SDK_EXITWITHJIDI = "000";
    public static String PAY_PLUGINS = "000";
    private static YMSDK instance;

    /**
     * Set during application attach and passed on to proxy instantiation; null until then.
     */
    public static Application mainappref;
    public static String USER_PLUGINS = "000";
    /**
     * Launcher activity stored by init; getContext returns null until init has run.
     */
    private Activity actcontext;
    /**
     * Manifest meta-data loaded during application attach; getMetaData returns null before that,
     * so plugins that read it must run after attach.
     */
    private Bundle metaData;
    private List<String> sdkPluginlist;
    private SDKParams sdkParams=new SDKParams();
    /**
     * All listener lists skip duplicates and nulls on registration and are walked in registration
     * order.
     */
    private List<IYMSDKListener> listeners = new ArrayList<>();

    private List<IActivityCallback> activityCallbacks = new ArrayList<>();
    private List<IApplicationListener> applicationListeners = new ArrayList<>();
    private List<IPlatformSettingListener> platformsettingListeners = new ArrayList<>();
    /**
     * Bound to the main looper when the singleton is built, so posted actions run on the UI thread
     * no matter which thread built it.
     */
    private Handler mainThreadHandler=new Handler(Looper.getMainLooper());


    /**
     * The logged sizes are all zero here because the lists were just created.
     */
    private YMSDK() {
        Log.e("YMMID", "listeners size is " + listeners.size() + "\n" +
                "activityCallbacks size is " + activityCallbacks.size() + "\n" +
                "applicationListeners size is " + applicationListeners.size() + "\n" +
                "platformsettingListeners size is " + platformsettingListeners.size());
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static YMSDK getInstance() {
        if (instance == null) {
            instance = new YMSDK();
        }
        return instance;
    }

    /**
     * 在主线程中执行操作
     */
    public void runOnMainThread(Runnable action) {
        // Posts through the main-looper handler; the activity fallback applies only when the
        // handler is null, and if no activity is stored either, the action is silently dropped.
        if(mainThreadHandler==null){
            if (actcontext != null) {
                actcontext.runOnUiThread(action);
            }
        }else{
            mainThreadHandler.post(action);
        }
    }


    /**
     * 获取Launcher Activity
     */
    public Activity getContext() {
        return actcontext;
    }

    /**
     * 获取清单文件meta-data节点参数
     */
    public Bundle getMetaData(){
        return metaData;
    }
    public SDKParams getSdkParams() {
        return sdkParams;
    }

    /**
     * SDK入口，插件初始化
     */
    public void init(Activity act) {
        // The activity is stored before the user and pay plugins are initialized, so anything they
        // reach through getContext already sees it.
        actcontext = act;
        YMUser.getInstance().init();
        YMPay.getInstance().init();
    }

    /**
     * 注册监听器.YMSDK监听器,不是CallBack监听器
     */
    public void setListenerCallback(IYMSDKListener callback) {
        // contains compares with equals, so registering the same listener twice keeps one entry; a
        // null callback is ignored.
        if (!listeners.contains(callback)) {
            if (callback != null) {
                listeners.add(callback);
            }
        }
    }

    /**
     * activity监听器
     */
    public void setActivityCallback(IActivityCallback callback) {
        if (!activityCallbacks.contains(callback)) {
            if (callback != null) {
                activityCallbacks.add(callback);
            }
        }
    }

    /**
     * 事件监听回调
     */
    public void onResult(int code, String msg) {
        // Calls every listener synchronously on the caller's thread; with none registered the
        // result is dropped.
        for (IYMSDKListener listener : listeners) {
            listener.onResult(code, msg);
        }
    }

    /**
     * activity生命周期回调
     */
    public void onCreate() {
        // Each lifecycle method here forwards to every registered activity callback in order; the
        // host activity must call them from its own matching lifecycle methods, or plugins never
        // see the events.
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onCreate();
            }
        }

    }

    public void onStart() {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onStart();
            }
        }
    }

    public void onResume() {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onResume();
            }
        }
    }

    public void onPause() {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onPause();
            }
        }
    }

    public void onStop() {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onStop();
            }
        }
    }

    public void onRestart() {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onRestart();
            }
        }
    }

    public void onNewIntent(Intent newintent) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onNewIntent(newintent);
            }
        }
    }

    public void onDestroy() {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onDestroy();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    // 从字符串资源中读取配置字段
    private void strsetting(Application app) {
        // The packaged string resources therefore decide the proxy classes, the exit flow and the
        // plugin lists.
        APP_PROXY_NAME = app.getString(R.string.APP_PROXY_NAME);
        SDK_EXIT = app.getString(R.string.SDK_EXIT);
        SDK_EXITWITHJIDI = app.getString(R.string.SDK_EXITWITHJIDI);
        USER_PLUGINS = app.getString(R.string.USER_PLUGINS);
        PAY_PLUGINS = app.getString(R.string.PAY_PLUGINS);
    }

    /**
     * application的生命周期代理
     */
    public void onAppAttachBaseContext(Application app, Context context) {
        // Clearing first keeps a repeated attach from stacking duplicate proxy listeners.
        applicationListeners.clear();
        mainappref = app;
        // Config has to be read before the proxy check below, otherwise APP_PROXY_NAME would still
        // be "000" and no proxies would load.
        strsetting(app);
        Log.e("YMMID", "APP_PROXY_NAME is\t" + APP_PROXY_NAME + "\n" +
                "SDK_EXIT is\t" + SDK_EXIT + "SDK_EXITWITHJIDI is\t" + SDK_EXITWITHJIDI);
        // Loaded here, before any activity starts, so getMetaData is ready when plugins
        // initialize.
        metaData = PluginFactory.getInstance().getMetaData(context);
        PluginFactory.getInstance().loadplugininfo();
        PluginFactory.getInstance().getPayParams(context);

        Log.e("YMMID", "APPPROXYNAME IS" + APP_PROXY_NAME);
        if (!APP_PROXY_NAME.equals("000")) {
            // Example: "com.a.App,,com.b.App" splits into three entries; the empty middle one is
            // skipped and the other two are instantiated in that order.
            String[] proxyApps = APP_PROXY_NAME.split(",");
            for (String proxy : proxyApps) {
                if (!TextUtils.isEmpty(proxy)) {
                    Log.e("YMMID", "add a new application listener: " + proxy);
                    IApplicationListener listener = newApplicationInstance(mainappref, proxy);
                    if (listener != null) {
                        applicationListeners.add(listener);
                    }
                }
            }
        }
        // Every proxy gets the same base context, in the order the resource lists them.
        for (IApplicationListener lis : applicationListeners) {
            lis.onProxyAttachBaseContext(context);
        }
    }

    private IApplicationListener newApplicationInstance(Application application, String proxyAppName) {
        // Returns null for a null or empty name and for any class that cannot be found,
        // instantiated or accessed; the caller skips null results.
        if (proxyAppName == null || SDKTools.isNullOrEmpty(proxyAppName)) {
            return null;
        }

        // A name starting with a dot is only logged; the lookup below still runs with it.
        if (proxyAppName.startsWith(".")) {
            Log.e("YMMID", "代理类名有误");
        }

        try {
            Class<?> clazz = Class.forName(proxyAppName);
            // newInstance needs an accessible no-argument constructor, and the class must
            // implement IApplicationListener for the cast to succeed.
            return (IApplicationListener) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void onAppCreate() {
        // Sees only listeners built in onAppAttachBaseContext, so it must be called after that, as
        // YMApplication.onCreate does.
        for (IApplicationListener lis : applicationListeners) {
            lis.onProxyCreate();
        }
    }

    public void onAppConfigurationChanged(Configuration newConfig) {
        // Hands the new configuration to each proxy in list order.
        for (IApplicationListener lis : applicationListeners) {
            lis.onProxyConfigurationChanged(newConfig);
        }
    }

    public void setPlatformSettingCallback(IPlatformSettingListener callback) {
        if (!platformsettingListeners.contains(callback)) {
            if (callback != null) {
                platformsettingListeners.add(callback);
            }
        }
    }

    public void onPlatformSetting(int ver, int screenOrientation, int showBD,
                                  int mSuspensPositionType, int szLevel, int iMGrade,
                                  int iMLevel, int curMoney, int partyId, int sLevel,
                                  int seconds, int roleId, int partyRoleId, int gameSvrId) {
        for (IPlatformSettingListener listener : platformsettingListeners) {
            // Passes all fourteen values unchanged and in the same order to every setting
            // listener.
            listener.setparams(ver, screenOrientation, showBD, mSuspensPositionType, szLevel, iMGrade, iMLevel, curMoney, partyId, sLevel, seconds, roleId, partyRoleId, gameSvrId);
        }
    }

    public void onPlatformSetting(JSONObject resultJson) {
        // The same JSON object is handed to each listener in turn.
        for (IPlatformSettingListener listener : platformsettingListeners) {
            listener.setparams(resultJson);
        }
    }
}
