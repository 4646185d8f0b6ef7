/*
 * Exercises DialogHelper's builders on HomeActivity. The alert shows a message under a title in
 * the primary colour and closes only through OK. The fingerprint prompt colours its icon by an int
 * type. The confirm dialogs run a listener on OK. Confirm dialogs are fetched from ShadowDialog as
 * the latest one shown, and a shared click list proves that cancel and back never ran the
 * listener.
 */
package com.renvetix.y.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.renvetix.klic.R;
import com.renvetix.y.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    /**
     * Gets one "ok" per listener call and is shared by both confirm variants within a test.
     */
    private final List<String> clicks = new ArrayList<>();
    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clicks.add("ok");
        }
    };
    private Activity home;

    @Before
    public void open() {
        home = Robolectric.setupActivity(HomeActivity.class);
    }

    @Test
    public void alertShowsTheMessageInTheThemeAndOnlyOkClosesIt() {
        Dialog dialog = DialogHelper.showAlert(home, "Lock jammed");
        assertEquals("Lock jammed", text(dialog, R.id.tv_content));
        assertEquals(home.getResources().getColor(R.color.colorPrimary),
                ((ColorDrawable) dialog.findViewById(R.id.tv_title).getBackground()).getColor());
        // Back leaves the alert showing; only bt_ok closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_ok).performClick();
        assertFalse(dialog.isShowing());

        // An empty message makes the alert show the tip string instead.
        dialog = DialogHelper.showAlert(home, "");
        assertEquals(home.getString(R.string.tip), text(dialog, R.id.tv_content));
    }

    @Test
    public void fingerprintDialogColoursItsIcon() {
        // The index is the type: 0 gray, 1 green, 2 red, 3 the theme's primary colour.
        int[] colours = {Color.GRAY, Color.GREEN, Color.RED, home.getResources().getColor(R.color.colorPrimary)};
        for (int type = 0; type < colours.length; type++) {
            // Each pass opens a new dialog; earlier ones are not dismissed.
            Dialog dialog = DialogHelper.showFingerprintDialog(home, "Touch the sensor", type);
            assertEquals(colours[type], ((TextView) dialog.findViewById(R.id.ft_zhiwen)).getCurrentTextColor());
            assertEquals("Touch the sensor", text(dialog, R.id.tv_hint));
            assertTrue(dialog.isShowing());
        }
    }

    @Test
    public void confirmRunsTheListenerThenCloses() {
        DialogHelper.showConfirm(home, "Unbind?", listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // showConfirm hides the cancel button, leaving OK as its only button.
        assertEquals(View.GONE, dialog.findViewById(R.id.bt_cancel).getVisibility());
        dialog.findViewById(R.id.bt_ok).performClick();
        assertEquals("[ok]", clicks.toString());
        assertFalse(dialog.isShowing());

        DialogHelper.showConfirmWithCancel(home, "Unbind?", listener);
        dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog without calling the listener.
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        DialogHelper.showConfirmWithCancel(home, "Unbind?", listener);
        dialog = ShadowDialog.getLatestDialog();
        // Unlike the alert, this dialog closes on back.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        // Still one entry, because cancel and back added nothing.
        assertEquals("[ok]", clicks.toString());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
