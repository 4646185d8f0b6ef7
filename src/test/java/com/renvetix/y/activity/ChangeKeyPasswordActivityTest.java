/*
 * Drives ChangeKeyPasswordActivity through its keypad. Digit buttons fill four slots, delete
 * clears them from the end, and commit is enabled only when all four are filled. A commit reaches
 * the lock only when a network is active and a lock is present; otherwise a toast names what is
 * missing. While a write is pending, a dialog shows and back is refused. The lock's reply then
 * decides between a failure toast that keeps the screen open and a success toast that closes it.
 */
package com.renvetix.y.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.jallevex.blelibrary.manager.SimulatedLock;
import com.renvetix.klic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeKeyPasswordActivityTest {
    private ChangeKeyPasswordActivity activity;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(ChangeKeyPasswordActivity.class);
    }

    @Test
    public void newKeyPasswordIsWrittenToTheLockAndItsReplyClosesTheScreen() {
        // With this SimulatedLock present, commit goes through to the write. The third test has no
        // lock and gets the not-connected toast instead.
        SimulatedLock lock = new SimulatedLock();
        type(R.id.btn_set_password_1, R.id.btn_set_password_4, R.id.btn_set_password_2, R.id.btn_set_password_3);
        click(R.id.bt_commit);
        // The four bytes are the ASCII codes of the digits in the order they were typed (1, 4, 2,
        // 3), not sorted.
        assertArrayEquals(new byte[]{0x31, 0x34, 0x32, 0x33}, lock.lastWrite());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Back is refused while the write awaits its reply, and the toast asks the user to wait.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.changing_open_pwd_please_exit_later), ShadowToast.getTextOfLatestToast());

        // This reply keeps the screen open with the failure toast. The slots stay filled, so the
        // next commit needs no retyping.
        lock.reply("E4020101");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.reset_password_failed), ShadowToast.getTextOfLatestToast());

        click(R.id.bt_commit);
        // This reply follows the second commit. It closes the screen, dismisses the dialog and
        // shows the success toast.
        lock.reply("E4020100");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.successfully_modified), ShadowToast.getTextOfLatestToast());
        lock.disconnect();
    }

    @Test
    public void digitsFillTheSlotsAndCommitNeedsFour() {
        type(R.id.btn_set_password_1, R.id.btn_set_password_2, R.id.btn_set_password_3);
        // An empty slot reads 0, so three digits show as 1230. In the next call, the fifth digit
        // is dropped once all four slots are full.
        assertEquals("1230", slots());
        assertFalse(activity.findViewById(R.id.bt_commit).isEnabled());
        type(R.id.btn_set_password_4, R.id.btn_set_password_1);
        assertEquals("1234", slots());
        assertTrue(activity.findViewById(R.id.bt_commit).isEnabled());
        type(R.id.btn_set_password_delete, R.id.btn_set_password_delete);
        // Two deletes clear the last two slots back to 0, giving 1200 and disabling commit again.
        assertEquals("1200", slots());
        assertFalse(activity.findViewById(R.id.bt_commit).isEnabled());
    }

    @Test
    public void commitWithoutNetworkOrLockOnlyTellsWhy() {
        type(R.id.btn_set_password_1, R.id.btn_set_password_2, R.id.btn_set_password_3, R.id.btn_set_password_4);
        click(R.id.bt_commit);
        assertEquals(activity.getString(R.string.ble_not_connect_please_connected), ShadowToast.getTextOfLatestToast());
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no lock and no network, the toast names the network, so the network check runs
        // before the lock check.
        shadowOf(manager).setActiveNetworkInfo(null);
        click(R.id.bt_commit);
        assertEquals(activity.getString(R.string.network_poor_state), ShadowToast.getTextOfLatestToast());
        // Neither failed commit opens the progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        // With no write pending, back closes the screen at once.
        assertTrue(activity.isFinishing());
    }

    private void type(int... ids) {
        for (int id : ids) {
            click(id);
        }
    }

    /**
     * Idles after each click so the slot text and button state are updated before the next click
     * or assertion.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins the four slot texts from left to right.
     */
    private String slots() {
        String text = "";
        for (int id : new int[]{R.id.txt_key_password_1, R.id.txt_key_password_2, R.id.txt_key_password_3, R.id.txt_key_password_4}) {
            text += ((TextView) activity.findViewById(id)).getText();
        }
        return text;
    }
}
