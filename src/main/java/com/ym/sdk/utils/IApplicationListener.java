/*
 * Application lifecycle hooks that YMSDK forwards, in order, to the proxy classes named in
 * APP_PROXY_NAME: attach, create and configuration change.
 */
package com.ym.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * application生命周期代理, 类名配置在APP_PROXY_NAME中
 */
public interface IApplicationListener {
	public void onProxyAttachBaseContext(Context base);

	public void onProxyCreate();

	public void onProxyConfigurationChanged(Configuration config);
}
