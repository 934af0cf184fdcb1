/*
 * The type that YMUser casts the created user plugin to. isSupportMethod lets callers check a
 * method name such as exit before relying on it; YMUser forwards only exit and isSupportMethod.
 */
package com.ym.sdk.utils;

/**
 * 用户插件接口, 类名配置在USER_PLUGINS中
 */
public interface IUser {
	public void login();

	public void exit();

	public void SendEvent(String eventKey, String eventSegKey, String eventSegValue);

	public void CountlyLevel(String loginroleid, String loginrolelevel);

	public boolean isSupportMethod(String method);

	public void moreGame();

	public void aboutInfo();
}
