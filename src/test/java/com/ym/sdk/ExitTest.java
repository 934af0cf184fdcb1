/*
 * Tests exit through the user plugin on a game activity set up before each test. A plain exit
 * finishes the game. With SDK_EXITWITHJIDI set to "true", a confirm dialog decides: confirm
 * finishes the game, and cancel keeps it and shows a toast. Also checks that isSupport is answered
 * per plugin.
 */
package com.ym.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.qiyimao.UnityPlayerActivity;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.plugins.YMUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Exit and method support. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    private Activity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /**
     * Sets the flag before exit so the dialog path is taken, then clicks the chosen button on the
     * latest dialog. It idles the main looper so that posted work, such as finishing or a toast,
     * runs before the assertions.
     */
    private void exitWithJidiAndPress(int button) {
        YMSDK.SDK_EXITWITHJIDI = "true";
        YMUser.getInstance().exit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitFinishesGame() {
        YMUser.getInstance().exit();
        assertTrue(game.isFinishing());
    }

    @Test
    public void exitWithJidiConfirmFinishesGame() {
        exitWithJidiAndPress(AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void exitWithJidiCancelKeepsGame() {
        exitWithJidiAndPress(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        // Cancelling shows exactly this toast text.
        assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void isSupportAsksThePlugins() {
        assertTrue(YMUser.getInstance().isSupport("exit"));
        assertFalse(YMUser.getInstance().isSupport("login"));
        // The pay plugin does not claim exit, even though the user plugin does.
        assertFalse(YMPay.getInstance().isSupport("exit"));
    }
}
