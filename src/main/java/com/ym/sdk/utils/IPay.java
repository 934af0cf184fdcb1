/*
 * The type that YMPay casts the created pay plugin to. pay receives the billing-point index
 * unchanged.
 */
package com.ym.sdk.utils;

/**
 * 支付插件接口, 类名配置在PAY_PLUGINS中
 */
public interface IPay {
	public void pay(String index);

	public boolean isSupportMethod(String method);
}
