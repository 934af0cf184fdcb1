// Stand-in for the Baidu single-game platform SDK (outside code, a billing and sign-in service): logs one
// line per call and answers its callbacks at once. Its pay center is billing: it answers unpaid (3011)
// unless a test's own call to setPayStatusCode set another code.
package com.duoku.platform.single;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {
    private static final String TAG = "DKPlatform";
    private static final int UNPAID = 3011;
    private static DKPlatform instance;
    private static int payStatusCode = UNPAID;

    public static DKPlatform getInstance() {
        if (instance == null) {
            instance = new DKPlatform();
        }
        return instance;
    }

    /** For tests only: the status code that the pay center answers next; 3011 (unpaid) is the default. */
    public static void setPayStatusCode(int code) {
        payStatusCode = code;
    }

    public void invokeBDInitApplication(Application application) {
        Log.i(TAG, "invokeBDInitApplication");
    }

    public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, Object appId,
                     Object appKey, Object appSecret, IDKSDKCallBack callback) {
        Log.i(TAG, "init landscape=" + landscape + " mode=" + mode);
        callback.onResponse("{\"function_code\":5001}");
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        Log.i(TAG, "bdgameInit");
        callback.onResponse("{\"function_code\":0}");
    }

    public void bdgamePause(Activity activity, IDKSDKCallBack callback) {
        Log.i(TAG, "bdgamePause");
        callback.onResponse("{\"function_code\":0}");
    }

    public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
        Log.i(TAG, "bdgameExit");
        callback.onResponse("{\"function_code\":0}");
    }

    public void resumeBaiduMobileStatistic(Activity activity) {
        Log.i(TAG, "resumeBaiduMobileStatistic");
    }

    public void pauseBaiduMobileStatistic(Activity activity) {
        Log.i(TAG, "pauseBaiduMobileStatistic");
    }

    public void stopSuspenstionService(Activity activity) {
        Log.i(TAG, "stopSuspenstionService");
    }

    public void invokeBDInit(Activity activity, IDKSDKCallBack callback) {
        Log.i(TAG, "invokeBDInit");
    }

    public void invokeBDLogin(Activity activity, IDKSDKCallBack callback) {
        Log.i(TAG, "invokeBDLogin");
    }

    public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object a, Object b, Object c,
                                        Object d, Object e, IDKSDKCallBack callback) {
        Log.i(TAG, "invokePayCenterActivity " + props + " status=" + payStatusCode);
        callback.onResponse("{\"function_status_code\":" + payStatusCode + "}");
    }
}
