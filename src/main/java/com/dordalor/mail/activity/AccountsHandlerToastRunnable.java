/*
 * Runnable that shows a short toast naming an account, with the text resolved through the
 * handler's activity.
 */
package com.dordalor.mail.activity;

import android.widget.Toast;

import com.dordalor.mail.Account;

class AccountsHandlerToastRunnable implements Runnable {

	private final Accounts.AccountsHandler handler;

	/**
	 * String resource id whose format string takes the account description as its first argument.
	 */
	private final int res;

	private final Account account;

	AccountsHandlerToastRunnable(Accounts.AccountsHandler handler, int res, Account account) {
		this.handler = handler;
		this.res = res;
		this.account = account;
	}

	@Override
	public void run() {
		// The description fills the first placeholder of res, so res must name a format string.
		final String text = handler.accounts.getString(res, account.getDescription());
		final Toast toast = Toast.makeText(handler.accounts.getApplication(), text, Toast.LENGTH_SHORT);
		toast.show();
	}

}
