/*
 * Checks a dialog built by ConfirmationDialog.create and shown through the activity's managed
 * dialogs. The positive button runs the action once, the negative button runs nothing, and both
 * dismiss the dialog.
 */
package com.dordalor.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationDialogTest {
    /**
     * Static because Robolectric constructs ConfirmingActivity itself and the action is a method
     * reference to this counter. It is reset after setup, so the count starts at zero.
     */
    static final AtomicInteger RUNS = new AtomicInteger();

    /** A plain activity that shows its confirmation through the activity's managed dialogs. */
    public static class ConfirmingActivity extends Activity {
        @Override
        protected Dialog onCreateDialog(int id) {
            return ConfirmationDialog.create(this, id, android.R.string.dialog_alert_title,
                    "Sure?", android.R.string.ok, android.R.string.cancel, RUNS::incrementAndGet);
        }
    }

    @Test
    public void positiveRunsTheActionAndNegativeOnlyDismisses() {
        ConfirmingActivity activity = Robolectric.buildActivity(ConfirmingActivity.class).setup().get();
        RUNS.set(0);

        activity.showDialog(7);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(1, RUNS.get());

        // Managed dialogs are cached by id, so this call shows the same instance again and the
        // earlier dialog reference stays valid.
        activity.showDialog(7);
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("cancel runs nothing", 1, RUNS.get());
    }
}
