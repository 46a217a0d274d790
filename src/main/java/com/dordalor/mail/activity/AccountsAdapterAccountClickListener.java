/*
 * Click handler for one account row that opens the folder list for that account, passing the
 * adapter's owning activity.
 */
package com.dordalor.mail.activity;

import android.view.View;

import com.dordalor.mail.Account;
import com.dordalor.mail.BaseAccount;

class AccountsAdapterAccountClickListener implements View.OnClickListener {

	private final Accounts.AccountsAdapter adapter;

	private final BaseAccount account;

	AccountsAdapterAccountClickListener(Accounts.AccountsAdapter adapter, BaseAccount account) {
		this.adapter = adapter;
		this.account = account;
	}

	@Override
	public void onClick(View v) {
		// The stored account must be an Account at click time, or this cast throws
		// ClassCastException.
		FolderList.actionHandleAccount(adapter.accounts, (Account) account);
	}

}
