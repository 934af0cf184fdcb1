// Stand-in for the Baidu single-game SDK's callback (outside code): answers arrive as JSON text.
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
    void onResponse(String paramString);
}
