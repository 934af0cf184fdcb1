/*
 * Bridges the generic SDK to the Duoku platform for init, payment and exit, and uses
 * GameInterface's exit dialog in one exit flow. init stores the activity, registers a lifecycle
 * callback with YMSDK and starts platform init in pay mode; a response with function code 5001
 * then triggers bdgameInit. pay turns a pay index into a price string and props id and opens the
 * pay center on the UI thread, and rechargeCallback maps the platform's status code to a YMSDK
 * result. exit picks one of two flows from SDK_EXITWITHJIDI. pay, exit and the lifecycle callback
 * use the activity stored by init, so init must run first.
 */
package com.ym.sdk.baidu;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.ym.sdk.YMSDK;
import com.ym.sdk.plugins.PayParams;
import com.ym.sdk.utils.Code;
import com.ym.sdk.utils.IActivityCallback;

import org.json.JSONObject;

public class BaiDuSDK {

    private static BaiDuSDK instance;

    /**
     * Creates the instance on the first call; the private constructor leaves getInstance as the
     * only way to obtain it.
     */
    public static BaiDuSDK getInstance() {
        if (instance == null) {
            instance = new BaiDuSDK();
        }
        return instance;
    }

    private BaiDuSDK() {
    }

    String TAG = "edlog_BaiDuSDK";

    private Activity mainactref;
    /**
     * Static login callback set by login_init_BD and reused by login_BD.
     */
    static IDKSDKCallBack loginlistener;

    /**
     * The lifecycle callback is registered before platform init, so resume and pause events from
     * then on reach the platform.
     */
    public void init(Activity act) {
        mainactref = act;
        cbsetup();
        BaiDuPinXuanInit();
    }

    IDKSDKCallBack rechargeCallback = new IDKSDKCallBack() {
        @Override
        public void onResponse(String paramString) {
            Log.d("GamePropsActivity", paramString);
            try {
                JSONObject mJsonObject = new JSONObject(paramString);
                // getInt throws if the key is missing or not a number; the catch below only prints
                // the trace, so no pay result reaches YMSDK listeners.
                int mStatusCode = mJsonObject.getInt("function_status_code");

                // Only 3010 reports PAY_SUCCESS; 3011, 3012, 3013, 3014, 3015 and any unknown code
                // report PAY_FAIL, and all of them except 3011 and 3014 also show a toast.
                if (mStatusCode == 3015) {
                    // 用户透传数据不合法
                    Toast.makeText(mainactref, "用户透传数据不合法", Toast.LENGTH_LONG).show();
                    YMSDK.getInstance().onResult(Code.PAY_FAIL, "道具下发失败.");
                } else if (mStatusCode == 3014) {
                    YMSDK.getInstance().onResult(Code.PAY_FAIL, "道具下发失败.");
                } else if (mStatusCode == 3010) {
                    // 购买完成
                    YMSDK.getInstance().onResult(Code.PAY_SUCCESS, "道具下发成功.");
                } else if (mStatusCode == 3011) {
                    YMSDK.getInstance().onResult(Code.PAY_FAIL, "道具下发失败.");
                } else if (mStatusCode == 3013) {
                    // 购买异常
                    Toast.makeText(mainactref, "购买出现异常", Toast.LENGTH_LONG).show();
                    YMSDK.getInstance().onResult(Code.PAY_FAIL, "道具下发失败.");
                } else if (mStatusCode == 3012) {
                    // 玩家取消支付
                    Toast.makeText(mainactref, "玩家取消支付", Toast.LENGTH_LONG).show();
                    YMSDK.getInstance().onResult(Code.PAY_FAIL, "道具下发失败.");
                } else {
                    Toast.makeText(mainactref, "未知情况", Toast.LENGTH_LONG).show();
                    YMSDK.getInstance().onResult(Code.PAY_FAIL, "道具下发失败.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void pay(String index) {
        // The index is both a PayParams key and, parsed as a number, an offset for the props id; a
        // non-numeric LCCode or index makes Integer.valueOf throw NumberFormatException out of
        // pay.
        String prices;
        // LCCode is a price in cents: whole yuan stay without decimals (500 gives "5"), other prices
        // keep their fraction (550 gives "5.5", 50 gives "0.5").
        if (Integer.valueOf(PayParams.getInstance().getLCCode(index)) % 100 == 0) {
            prices = "" + (Integer.valueOf(PayParams.getInstance().getLCCode(index)) / 100);

        } else {
            prices = "" + (Integer.valueOf(PayParams.getInstance().getLCCode(index)) / 100f);
        }

        final String productname = PayParams.getInstance().getProductName(index);

        // Bundle.getInt returns 0 when dksdk_propsid is missing.
        int basePropsId = YMSDK.getInstance().getMetaData().getInt("dksdk_propsid");
        // Pay indexes count from 1: with dksdk_propsid 1000, index "1" maps to props id "1000" and
        // index "3" to "1002".
        final String propsId = "" + (basePropsId - 1 + Integer.valueOf(index));

        Log.d("edlog", "prices=" + prices + "PropsId=" + propsId);
        // Posting through runOnUiThread lets pay be called from any thread; the runnable captures
        // prices, productname and propsId.
        mainactref.runOnUiThread(new Runnable() {
            public void run() {
                GamePropsInfo propsFirst = new GamePropsInfo(propsId, prices, productname, "transparent");

                // The outcome arrives later in rechargeCallback, not as a return value.
                DKPlatform.getInstance().invokePayCenterActivity(mainactref, propsFirst,
                        null, null, null, null, null, rechargeCallback);
            }
        });
    }

    /**
     * 将方法集合到回调函数中
     */
    private void cbsetup() {
        //ymsdk 监听设置
        try {
            // One anonymous callback is registered; only onResume and onPause act, and all other
            // lifecycle events are ignored.
            YMSDK.getInstance().setActivityCallback(new IActivityCallback() {
                @Override
                public void onCreate() {
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onResume() {
                    Log.e(TAG, "onResume");
                    // Each resume restarts statistics and runs bdgameInit again with the activity
                    // from YMSDK.init, which need not be the same object as mainactref.
                    DKPlatform.getInstance().resumeBaiduMobileStatistic(mainactref);
                    DKPlatform.getInstance().bdgameInit(YMSDK.getInstance().getContext(), new IDKSDKCallBack() {
                        @Override
                        public void onResponse(String paramString) {
                            Log.e(TAG, "bggameInit success");
                        }
                    });
                }

                @Override
                public void onPause() {
                    Log.e(TAG, "onResume");
                    // Pause stops statistics and the platform's suspension service.
                    DKPlatform.getInstance().pauseBaiduMobileStatistic(mainactref);
                    DKPlatform.getInstance().stopSuspenstionService(mainactref);
                }

                @Override
                public void onStop() {

                }

                @Override
                public void onRestart() {

                }

                @Override
                public void onNewIntent(Intent newIntent) {

                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {

                }

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

                }

                @Override
                public void onDestroy() {

                }
            });
        } catch (Exception e) {
            // Any exception while registering is reported to listeners as INIT_FAIL with its
            // message.
            YMSDK.getInstance().onResult(Code.INIT_FAIL, e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Starts platform init in SDK_PAY mode; only a response whose function_code is 5001 continues
     * to PinXuanInit, while other codes and unparsable responses stop here.
     */
    private void BaiDuPinXuanInit() {
        IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {

            @Override
            public void onResponse(String paramString) {
                Log.d("edlog", "baidu_paramString=" + paramString);
                try {
                    JSONObject paramStringJson = new JSONObject(paramString);
                    int messageCode = paramStringJson.getInt("function_code");
                    if (messageCode == 5001) {
                        Log.d("edlog", "BaiDuPinXuanInit success");
                        PinXuanInit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        // 横屏或竖屏设置
        boolean landscape = YMSDK.getInstance().getMetaData().getString("dksdk_so").equals("landscape");
        // landscape is true only when meta-data dksdk_so is exactly "landscape", and any other
        // value selects portrait; a missing key makes getString return null, so the equals call
        // above throws.
        Log.e("edlog", "landscape=" + landscape);

        // 设置使用SDK类型
        DKPlatform.getInstance().init(mainactref, landscape,
                DKPlatformSettings.SdkMode.SDK_PAY, null, null, null,
                initcompletelistener);
    }

    /**
     * Second init stage, reached only after the 5001 response; its own response is only logged.
     */
    private void PinXuanInit() {
        DKPlatform.getInstance().bdgameInit(mainactref, new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                Log.d("edlog", "BaiDuPinXuanInit success");
            }
        });
    }

    /**
     * Pauses the game side of the platform with the stored activity; the response is only logged.
     */
    private void PinXuanPause() {
        DKPlatform.getInstance().bdgamePause(mainactref, new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                Log.d("GameMainActivity", "bggamePause success");
            }
        });
    }

    /**
     * Same platform init as BaiDuPinXuanInit, but in SDK_BASIC mode and for the given activity;
     * the response's function_code is read but has no effect beyond a printed trace on parse
     * failure.
     */
    private void initSDK(final Activity activity) {
        Log.i("", "apple-百度SDK初始化-开始");
        IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {

            @Override
            public void onResponse(String paramString) {
                Log.d("GameMainActivity", paramString);
                try {
                    JSONObject paramStringJson = new JSONObject(paramString);
                    paramStringJson.getInt("function_code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        // 横屏或竖屏设置
        boolean landscape = YMSDK.getInstance().getMetaData().getString("dksdk_so").equals("landscape");
        Log.e("edlog", "landscape=" + landscape);

        // 设置使用SDK类型
        DKPlatform.getInstance().init(activity, landscape,
                DKPlatformSettings.SdkMode.SDK_BASIC, null, null, null,
                initcompletelistener);
        Log.i("", "apple-百度SDK初始化-结束");
    }


    /**
     * Must run before login_BD, which passes the static listener set here; the listener reads
     * function_code and bd_uid but keeps neither.
     */
    private void login_init_BD(final Activity activity) {
        loginlistener = new IDKSDKCallBack() {

            @Override
            public void onResponse(String paramString) {
                try {
                    JSONObject paramStringJson = new JSONObject(paramString);
                    paramStringJson.getInt("function_code");
                    paramStringJson.getString("bd_uid");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        DKPlatform.getInstance().invokeBDInit(activity, loginlistener);
    }

    private void login_BD(Activity activity) {
        Log.i("", "apple-BD-Login");
        DKPlatform.getInstance().invokeBDLogin(activity,
                loginlistener);
    }

    public void exit() {
        // An exact, case-sensitive "true" picks the flow with the billing exit dialog; "000" or
        // any other value exits directly.
        if (YMSDK.SDK_EXITWITHJIDI.equals("true")) {
            exitwithjidi();
        } else {
            exitwojidi();
        }
    }

    /**
     * After the platform exit responds, the billing dialog decides: confirming finishes the
     * activity from YMSDK.init, and cancelling shows a toast and keeps the game running.
     */
    private void exitwithjidi() {
        DKPlatform.getInstance().bdgameExit(
                mainactref,
                new IDKSDKCallBack() {
                    @Override
                    public void onResponse(String paramString) {
                        GameInterface.exit(YMSDK.getInstance().getContext(), new GameInterface.GameExitCallback() {
                            public void onConfirmExit() {
                                YMSDK.getInstance().getContext().finish();
                            }

                            public void onCancelExit() {
                                Toast.makeText(YMSDK.getInstance().getContext(),
                                        "取消退出",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    /**
     * Finishes the YMSDK activity as soon as the platform exit responds, whatever the response
     * string says.
     */
    private void exitwojidi() {
        DKPlatform.getInstance().bdgameExit(mainactref, new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                YMSDK.getInstance().getContext().finish();
            }
        });
    }
}
