/*
 * True for null or a zero-length string; a string of spaces counts as non-empty.
 */
package com.ym.sdk.utils;

public class SDKTools {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
