/*
 * Click handler that shows a short toast with the app revision string.
 */
package com.dordalor.mail.activity;

import android.view.View;
import android.widget.Toast;

import com.dordalor.mail.R;

class AccountsAdapterInfoClickListener implements View.OnClickListener {

	private final Accounts.AccountsAdapter adapter;

	AccountsAdapterInfoClickListener(Accounts.AccountsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The toast uses the application context, while the string is loaded through the activity
		// that owns the adapter.
		final Toast toast = Toast.makeText(adapter.accounts.getApplication(),
				adapter.accounts.getString(R.string.app_revision), Toast.LENGTH_SHORT);
		toast.show();
	}

}
