package com.ym.sdk.utils;

/**
 * SDK参数, 由YMSDK持有
 */
public class SDKParams {
}
