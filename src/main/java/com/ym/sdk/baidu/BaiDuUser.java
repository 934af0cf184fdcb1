/*
 * IUser adapter whose constructor initializes the BaiDuSDK singleton with the given activity, so
 * creating it starts platform setup. Only exit does work, by delegating to BaiDuSDK; the other
 * methods are empty.
 */
package com.ym.sdk.baidu;

import android.app.Activity;

import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class BaiDuUser implements IUser {

    // 支持的渠道通用方法列表
    private String[] supportedmethod = new String[]{"exit"};

    public BaiDuUser(Activity act) {
        BaiDuSDK.getInstance().init(act);
    }

    /**
     * 登录
     */
    @Override
    public void login() {

    }

    @Override
    public void exit() {
        BaiDuSDK.getInstance().exit();
    }

    @Override
    public void SendEvent(String eventKey, String eventSegKey, String eventSegValue) {

    }

    @Override
    public void CountlyLevel(String loginroleid, String loginrolelevel) {

    }

    @Override
    public boolean isSupportMethod(String method) {
        // Only "exit" is in supportedmethod, so any other method name answers false.
        return Arrays.contain(supportedmethod, method);
    }

    @Override
    public void moreGame() {

    }

    @Override
    public void aboutInfo() {

    }
}
