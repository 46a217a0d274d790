/*
 * Runnable that makes the accounts activity's list adapter redraw its rows.
 */
package com.dordalor.mail.activity;

class AccountsHandlerRefreshRunnable implements Runnable {

	private final Accounts.AccountsHandler handler;

	AccountsHandlerRefreshRunnable(Accounts.AccountsHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// If the adapter has not been set, the refresh is skipped instead of throwing
		// NullPointerException.
		if (handler.accounts.adapter != null) {
			handler.accounts.adapter.notifyDataSetChanged();
		}
	}

}
