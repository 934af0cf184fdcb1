package com.ym.sdk;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The calls the DKPlatform stand-in logged in this test, in order. */
final class DKLog {
    /**
     * Robolectric clears its log between tests, so each test sees only its own DKPlatform lines.
     */
    static List<String> calls() {
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DKPlatform")) {
            calls.add(item.msg);
        }
        return calls;
    }
}
