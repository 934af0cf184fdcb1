package com.ym.sdk.utils;

/**
 * YMSDK事件监听器, 由游戏注册, code取自Code
 */
public interface IYMSDKListener {
	/**
	 * In the pay tests code 6 follows a paid answer (3010), and 7 follows every other status.
	 */
	public void onResult(int code, String msg);
}
