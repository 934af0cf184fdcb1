/*
 * Launch screen that loads a native library, then picks the next activity class by name from the
 * SDK_EXITWITHJIDI setting. After one second it starts that activity and closes itself. The
 * setting was already read from resources during application attach, which runs before any
 * activity.
 */
package com.ym.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public class SplashActivity extends Activity {
    Class mainactivity;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        System.loadLibrary("megjb");
        try {
            if (YMSDK.SDK_EXITWITHJIDI.equals("true")) {
                // An exact, case-sensitive "true" selects the billing open activity; any other
                // value, including the default "000", selects the Unity player activity.
                mainactivity = Class.forName("cn.cmgame.billing.api.GameOpenActivity");
            } else {
                mainactivity = Class.forName("com.qiyimao.UnityPlayerActivity");
            }
            Log.d("edlog_BaiDuSDK", "mainactivity " + mainactivity);
        }catch (Exception e){
            e.printStackTrace();
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(SplashActivity.this, mainactivity);
                startActivity(intent);
                // Finishing here drops the splash from the back stack, so Back from the next
                // screen does not return to it.
                finish();
            }
        }, 1000L);
    }
}
