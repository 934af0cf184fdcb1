/*
 * Receives platform settings either as fourteen ints or as one JSON object. FanOutTest shows YMSDK
 * passes both forms unchanged, once each, even when the same listener was registered twice and
 * null was registered afterwards.
 */
package com.ym.sdk.utils;

import org.json.JSONObject;

/**
 * 平台设置监听器
 */
public interface IPlatformSettingListener {
	public void setparams(int ver, int screenOrientation, int showBD,
						  int mSuspensPositionType, int szLevel, int iMGrade,
						  int iMLevel, int curMoney, int partyId, int sLevel,
						  int seconds, int roleId, int partyRoleId, int gameSvrId);

	public void setparams(JSONObject resultJson);
}
