/*
 * Integer status codes for network, init, login and pay outcomes, kept as plain constants; the
 * eleven names map to distinct values 0 through 10, so callers can compare codes with ==.
 */
package com.ym.sdk.utils;

public class Code {
	
	public static final int NO_NETWORK = 0;
	public static final int INTI_SUCCESS = 1;
	public static final int INIT_FAIL = 2;
	public static final int LOGIN_SUCCESS = 3;
	public static final int LOGIN_FAIL = 4;
	public static final int LOGIN_TIMEOUT = 5;
	public static final int PAY_SUCCESS = 6;
	public static final int PAY_FAIL = 7;
	public static final int PAY_CANCEL = 8;
	public static final int OTHER_ERR = 9;
	public static final int PAY_CHECK = 10;

}
