/*
 * Handles the simple dialog's confirm button: it dismisses the dialog, calls access$1600 with
 * null, and then runs parent.okayAction on the activity.
 */
package com.dordalor.mail.activity;

import android.content.DialogInterface;

public class Accounts$SimpleDialog$1
        implements DialogInterface.OnClickListener
{

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        // Forget any pending task of the activity
        Accounts.access$1600(activity, null);
        // okayAction runs after the null call, so anything it passes to access$1600 is not
        // replaced by that null.
        parent.okayAction(activity);
    }

    public final Accounts.SimpleDialog parent;
    public final Accounts activity;

    public Accounts$SimpleDialog$1(Accounts.SimpleDialog parent, Accounts accounts)
    {
        this.parent = parent;
        this.activity = accounts;
    }
}
