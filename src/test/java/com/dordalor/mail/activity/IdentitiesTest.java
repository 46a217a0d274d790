/*
 * Robolectric tests that drive the identity-editing and account-colour screens through their
 * widgets, then check both what is shown and what was stored. Each test saves an account with
 * newAccount and launches a screen on it. It clicks items, menus, context menus and dialog
 * buttons. It then compares the views with the account read back by saved. A screen launched by
 * another screen is not started automatically, so openEditor takes the intent the manage screen
 * queued and builds the editor from it. After dialog clicks the main looper is idled so that
 * posted work finishes before the assertions.
 */
package com.dordalor.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dordalor.mail.Account;
import com.dordalor.mail.Identity;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.R;
import com.dordalor.mail.view.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IdentitiesTest {

    /**
     * Every helper uses the same application-wide Preferences, so accounts saved here are the ones
     * the activities under test look up by UUID.
     */
    private static Preferences prefs() {
        return Preferences.getPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Saves an account with one identity that has a name, an address and a signature but no
     * signature-use flag set; the editor test relies on that, since it expects the signature
     * layout to start hidden.
     */
    private static Account newAccount() {
        Account account = prefs().newAccount();
        account.setDescription("Work");
        Identity identity = account.getIdentity(0);
        identity.setName("Ann");
        identity.setEmail("ann@example.com");
        identity.setSignature("Ann's signature");
        account.save(prefs());
        return account;
    }

    /** Account as read back from the saved preferences. */
    private static Account saved(Account account) {
        // The reload comes before the lookup so the assertions read the account as freshly loaded
        // from storage.
        prefs().reloadAccount(account.getUuid());
        return prefs().getAccount(account.getUuid());
    }

    /**
     * Casting to TextView also covers EditText fields, which extend it.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Consumes the next started intent, so each call must follow exactly one click that launched
     * an editor; without one, getNextStartedActivity returns null and getComponent throws.
     */
    private static EditIdentity openEditor(ManageIdentities manage) {
        Intent intent = shadowOf(manage).getNextStartedActivity();
        assertEquals(EditIdentity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EditIdentity.class, intent).setup().get();
    }

    @Test
    public void identitiesEditedAndAddedAreSavedOnTheAccount() {
        Account account = newAccount();
        // The account is passed by UUID under the "account" extra.
        Intent start = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.dordalor.mail.activity.ManageIdentities").putExtra("account", account.getUuid());
        ActivityController<ManageIdentities> controller = Robolectric.buildActivity(ManageIdentities.class, start).setup();
        ManageIdentities manage = controller.get();
        ListView list = manage.getListView();
        assertEquals(1, list.getAdapter().getCount());
        // With no description the item is just the name followed by the address in angle brackets;
        // once a description is set, the later check expects it on its own line in front.
        assertEquals("Ann <ann@example.com>", list.getAdapter().getItem(0));

        // Tap the identity (ManageIdentities$1): the editor shows it, signature field hidden.
        shadowOf(list).performItemClick(0);
        EditIdentity edit = openEditor(manage);
        assertEquals("Ann", text(edit, R.id.edit_identity_name));
        assertEquals("ann@example.com", text(edit, R.id.edit_identity_email));
        View signatureLayout = edit.findViewById(R.id.edit_identity_signature_layout);
        CheckBox signatureUse = edit.findViewById(R.id.edit_identity_signature_use);
        assertEquals(View.GONE, signatureLayout.getVisibility());

        // SignatureToggleListener: checking shows the field filled with the identity's signature,
        // unchecking hides it, checking again refills it.
        signatureUse.performClick();
        assertEquals(View.VISIBLE, signatureLayout.getVisibility());
        assertEquals("Ann's signature", text(edit, R.id.edit_identity_signature));
        // Typing unsaved text and then toggling off and on shows that the field is refilled from
        // the identity's stored signature, not from what was typed.
        type(edit, R.id.edit_identity_signature, "draft");
        signatureUse.performClick();
        assertEquals(View.GONE, signatureLayout.getVisibility());
        signatureUse.performClick();
        assertEquals(View.VISIBLE, signatureLayout.getVisibility());
        assertEquals("Ann's signature", text(edit, R.id.edit_identity_signature));

        type(edit, R.id.edit_identity_description, "Office");
        type(edit, R.id.edit_identity_name, "Ann B");
        type(edit, R.id.edit_identity_email, "ann.b@example.com");
        type(edit, R.id.edit_identity_reply_to, "desk@example.com");
        type(edit, R.id.edit_identity_signature, "Regards, Ann");
        // No save button is pressed: leaving with back is what the test relies on to store the
        // edits and finish the editor.
        edit.onBackPressed();
        assertTrue(edit.isFinishing());

        // The menu entry adds a new identity; its signature stays unused.
        shadowOf(manage).clickMenuItem(1);
        EditIdentity add = openEditor(manage);
        // A new identity opens with an empty address and the signature area hidden.
        assertEquals("", text(add, R.id.edit_identity_email));
        assertEquals(View.GONE, add.findViewById(R.id.edit_identity_signature_layout).getVisibility());
        type(add, R.id.edit_identity_name, "Bob");
        type(add, R.id.edit_identity_email, "bob@example.com");
        add.onBackPressed();

        // The list is checked only after a pause and resume, the point where the manage screen is
        // expected to show the stored identities again.
        controller.pause().resume();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Office\nAnn B <ann.b@example.com>", list.getAdapter().getItem(0));

        // Checking the stored account, not just the list, proves the editor wrote every field.
        Account saved = saved(account);
        assertEquals(2, saved.getIdentities().size());
        Identity first = saved.getIdentity(0);
        assertEquals("Office", first.getDescription());
        assertEquals("Ann B", first.getName());
        assertEquals("ann.b@example.com", first.getEmail());
        assertEquals("desk@example.com", first.getReplyTo());
        // Signature use is true because the checkbox was left checked when the editor was closed.
        assertTrue(first.getSignatureUse());
        assertEquals("Regards, Ann", first.getSignature());
        Identity second = saved.getIdentity(1);
        assertEquals("Bob", second.getName());
        assertEquals("bob@example.com", second.getEmail());
        // Reply-to was never typed for the added identity, and the test expects null rather than
        // an empty string.
        assertNull(second.getReplyTo());
        assertFalse(second.getSignatureUse());
    }

    @Test
    public void colourPickedFromTheAccountsContextMenuIsSavedAndShown() {
        Account account = newAccount();
        Accounts accounts = Robolectric.buildActivity(Accounts.class).setup().get();
        // Idling lets the accounts list lay out its rows, so getChildAt(0) returns the row of the
        // account just created.
        ShadowLooper.idleMainLooper();
        ListView list = accounts.getListView();
        View row = list.getChildAt(0);
        assertEquals(Account.DEFAULT_COLOR, chipColor(row));

        // Entry 7 is simply one palette colour that differs from the default; the positive button
        // is what should store it.
        pickColour(accounts, row, ColorPicker.COLORS[7], AlertDialog.BUTTON_POSITIVE);
        assertEquals(ColorPicker.COLORS[7], saved(account).getColor());
        assertEquals(ColorPicker.COLORS[7], chipColor(list.getChildAt(0)));

        // Cancel leaves the colour as it was.
        pickColour(accounts, list.getChildAt(0), ColorPicker.COLORS[2], AlertDialog.BUTTON_NEGATIVE);
        // The negative button, pressed after selecting another tile, must leave the stored colour
        // at the earlier pick.
        assertEquals(ColorPicker.COLORS[7], saved(account).getColor());
    }

    /**
     * Runs the whole chain: context menu, its colour entry, the picker dialog, a tile chosen by
     * colour, and finally the given dialog button.
     */
    private static void pickColour(Accounts accounts, View row, int colour, int button) {
        // Long press on the row opens the account context menu; pick its "Colour" entry.
        accounts.getListView().showContextMenuForChild(row);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int entry = 0;
        // The entry is found by its label, not by a fixed position; if no label matches, the loop
        // runs past the adapter's end and getItem throws.
        while (!"Colour".equals(String.valueOf(menu.getAdapter().getItem(entry)))) {
            entry++;
        }
        shadowOf(menu).performItemClick(entry);
        // Idling lets the menu's click handler show the picker dialog before it is fetched as the
        // latest dialog.
        ShadowLooper.idleMainLooper();
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // Tiles are tagged with their colour value, so findViewWithTag selects the tile whose tag
        // equals the boxed int.
        dialog.mColorPicker.findViewWithTag(colour).performClick();
        dialog.getButton(button).performClick();
        // Idling after the button lets the saved colour reach the account and the list row before
        // the caller checks them.
        ShadowLooper.idleMainLooper();
    }

    private static int chipColor(View row) {
        // The chip's background is expected to be a plain ColorDrawable; any other drawable fails
        // the cast.
        return ((ColorDrawable) row.findViewById(R.id.accounts_item_chip).getBackground()).getColor();
    }
}
