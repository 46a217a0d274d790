/*
 * Handles a click on the import-selection dialog by dismissing it and calling Accounts.access$1600
 * with null, using the Accounts instance passed at construction.
 */
package com.dordalor.mail.activity;

import android.content.DialogInterface;

public class Accounts$ImportSelectionDialog$3
        implements DialogInterface.OnClickListener
{

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        // Forget any pending task of the activity
        Accounts.access$1600(activity, null);
    }

    public final Accounts.ImportSelectionDialog parent;
    public final Accounts activity;

    /**
     * Both references are set once here and never reassigned; onClick reads only activity.
     */
    public Accounts$ImportSelectionDialog$3(Accounts.ImportSelectionDialog parent, Accounts accounts)
    {
        this.parent = parent;
        this.activity = accounts;
    }
}
