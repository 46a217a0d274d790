/*
 * Reads the passwords typed into the password prompt and starts an Accounts.SetPasswordsAsyncTask
 * with them. Each password stays null when its field (from access$1100 or access$1200) is null.
 * When the checkbox from access$1300 is ticked, the outgoing password copies the incoming one. The
 * dialog is dismissed first, then the task goes to the activity through access$1600 and is
 * executed.
 */
package com.dordalor.mail.activity;

import android.content.DialogInterface;

public class Accounts$PasswordPromptDialog$1
        implements DialogInterface.OnClickListener
{

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The value is null, not an empty string, when there is no incoming field.
        String incomingPassword = null;
        if(Accounts.PasswordPromptDialog.access$1100(parent) != null)
        incomingPassword = Accounts.PasswordPromptDialog.access$1100(parent).getText().toString();
        String outgoingPassword = null;
        if(Accounts.PasswordPromptDialog.access$1200(parent) != null)
        {
            // Reuse the incoming password when the checkbox is ticked
            if(Accounts.PasswordPromptDialog.access$1300(parent).isChecked())
                outgoingPassword = incomingPassword;
            else
                outgoingPassword = Accounts.PasswordPromptDialog.access$1200(parent).getText().toString();
        }
        dialoginterface.dismiss();
        // The task also receives the dialog's access$1400 and access$1500 values.
        Accounts.SetPasswordsAsyncTask setpasswordsasynctask = new Accounts.SetPasswordsAsyncTask(activity, Accounts.PasswordPromptDialog.access$1400(parent), incomingPassword, outgoingPassword, Accounts.PasswordPromptDialog.access$1500(parent));
        Accounts.access$1600(activity, setpasswordsasynctask);
        // An empty Void array passes no execute arguments.
        setpasswordsasynctask.execute(new Void[0]);
    }

    public final Accounts.PasswordPromptDialog parent;
    public final Accounts activity;

    public Accounts$PasswordPromptDialog$1(Accounts.PasswordPromptDialog parent, Accounts accounts)
    {
        this.parent = parent;
        this.activity = accounts;
    }
}
