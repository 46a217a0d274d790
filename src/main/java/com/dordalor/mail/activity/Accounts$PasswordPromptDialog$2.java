/*
 * Handles the password prompt's other button: it dismisses the dialog and calls access$1600 with
 * null, so no SetPasswordsAsyncTask is created or started.
 */
package com.dordalor.mail.activity;

import android.content.DialogInterface;

public class Accounts$PasswordPromptDialog$2
        implements DialogInterface.OnClickListener
{

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        // Forget any pending task of the activity
        Accounts.access$1600(activity, null);
    }

    public final Accounts.PasswordPromptDialog parent;
    public final Accounts activity;

    /**
     * The parent reference is stored but not read by onClick.
     */
    public Accounts$PasswordPromptDialog$2(Accounts.PasswordPromptDialog parent, Accounts accounts)
    {
        this.parent = parent;
        this.activity = accounts;
    }
}
