// Stand-in for the Baidu single-game SDK's settings (outside code): the SDK modes named by callers.
package com.duoku.platform.single;

public class DKPlatformSettings {
    public enum SdkMode {
        SDK_BASIC, SDK_PAY
    }
}
