// Stand-in for the Unicom application wrapper (outside code): an Application, nothing more.
package com.unicom.shield;

import android.app.Application;

public class UnicomApplicationWrapper extends Application {
}
