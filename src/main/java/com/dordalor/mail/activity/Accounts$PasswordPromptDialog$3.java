/*
 * Keeps the outgoing password field in step with a checkbox: ticking clears and disables the
 * field, and unticking copies the incoming text back and re-enables it.
 */
package com.dordalor.mail.activity;

import android.widget.CompoundButton;

public class Accounts$PasswordPromptDialog$3
        implements CompoundButton.OnCheckedChangeListener
{

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // flag is the new checked state.
        if(flag)
        {
            Accounts.PasswordPromptDialog.access$1200(parent).setText(null);
            Accounts.PasswordPromptDialog.access$1200(parent).setEnabled(false);
        } else
        {
            // Unticking starts the field from the current incoming text rather than from empty.
            Accounts.PasswordPromptDialog.access$1200(parent).setText(Accounts.PasswordPromptDialog.access$1100(parent).getText());
            Accounts.PasswordPromptDialog.access$1200(parent).setEnabled(true);
        }
    }

    public final Accounts.PasswordPromptDialog parent;

    public Accounts$PasswordPromptDialog$3(Accounts.PasswordPromptDialog parent)
    {
        this.parent = parent;
    }
}
