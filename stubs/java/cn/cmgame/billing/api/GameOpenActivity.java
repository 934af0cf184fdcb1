// Stand-in for China Mobile billing's open activity (outside code): a plain activity.
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameOpenActivity extends Activity {
}
