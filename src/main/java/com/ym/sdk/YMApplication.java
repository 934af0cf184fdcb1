/*
 * Application subclass that runs Helper.install and then hands attach and create to YMSDK's proxy
 * dispatch; onCreate loads a native library before the YMSDK proxies and the Baidu application
 * init run.
 */
package com.ym.sdk;

import android.content.Context;

import com.duoku.platform.single.DKPlatform;
import com.secneo.mmb.Helper;
import com.unicom.shield.UnicomApplicationWrapper;

public class YMApplication extends UnicomApplicationWrapper {
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Helper.install(this);
        YMSDK.getInstance().onAppAttachBaseContext(this, base);
    }

    public void onCreate() {
        super.onCreate();
        System.loadLibrary("gugame108");
        YMSDK.getInstance().onAppCreate();
        DKPlatform.getInstance().invokeBDInitApplication(this);
    }
}
