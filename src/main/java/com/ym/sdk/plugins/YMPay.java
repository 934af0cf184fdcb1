/*
 * Wraps the pay plugin that PluginFactory creates in one shared instance. Until init succeeds, pay
 * does nothing and isSupport answers false.
 */
package com.ym.sdk.plugins;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.IPay;

/**
 * 支付插件代理
 */
public class YMPay {
    private static YMPay instance;
    private IPay payPlugin;

    public static YMPay getInstance() {
        if (instance == null) {
            instance = new YMPay();
        }
        return instance;
    }

    public void init() {
        // If creation fails, null is stored and the proxy stays inert. A created object that is
        // not an IPay throws ClassCastException here.
        payPlugin = (IPay) PluginFactory.getInstance().initPlugin(YMSDK.TYPE_PAY);
    }

    public void pay(String index) {
        if (payPlugin != null) {
            payPlugin.pay(index);
        }
    }

    /**
     * Support is asked only of the pay plugin, so the user plugin's methods never count here.
     */
    public boolean isSupport(String method) {
        return payPlugin != null && payPlugin.isSupportMethod(method);
    }
}
