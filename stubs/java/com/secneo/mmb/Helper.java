// Stand-in for the app-protection helper (outside code): install does nothing.
package com.secneo.mmb;

import android.content.Context;

public class Helper {
    public static void install(Context context) {
    }
}
