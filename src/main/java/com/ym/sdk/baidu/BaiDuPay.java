/*
 * IPay adapter that ignores its activity, forwards each pay index to BaiDuSDK, and reports no
 * extra methods.
 */
package com.ym.sdk.baidu;

import android.app.Activity;

import com.ym.sdk.utils.IPay;

public class BaiDuPay implements IPay {

    public BaiDuPay(Activity act) {
    }

    public void pay(String index) {
        BaiDuSDK.getInstance().pay(index);
    }

    @Override
    public boolean isSupportMethod(String method) {
        return false;
    }
}
