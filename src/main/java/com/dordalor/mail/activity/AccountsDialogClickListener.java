/*
 * Dialog button listener that dismisses the dialog whichever button index is passed.
 */
package com.dordalor.mail.activity;

import android.content.DialogInterface;

class AccountsDialogClickListener implements DialogInterface.OnClickListener {

	private final Accounts accounts;

	AccountsDialogClickListener(Accounts accounts) {
		this.accounts = accounts;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}

}
