package com.dordalor.mail;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordalor.mail.mailstore.LocalStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's mail settings: the accounts (in the order they were added) and K9's global settings,
 * all in one SharedPreferences file.
 */
public class Preferences {
    public static final String PREFERENCES_NAME = "mail_preferences";

    private static Preferences preferences;

    private final Context context;
    private final SharedPreferences sharedPreferences;
    private Map<String, Account> accounts;

    private Preferences(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        if (preferences == null || preferences.context != appContext) {
            preferences = new Preferences(appContext);
            K9.loadPrefs(preferences);
        }
        return preferences;
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    private synchronized void loadAccounts() {
        if (accounts != null) {
            return;
        }
        accounts = new LinkedHashMap<>();
        for (String uuid : sharedPreferences.getString("accountUuids", "").split(",")) {
            if (!uuid.isEmpty()) {
                accounts.put(uuid, new Account(this, uuid));
            }
        }
    }

    public synchronized List<Account> getAccounts() {
        loadAccounts();
        return new ArrayList<>(accounts.values());
    }

    /** Accounts whose local store is on mounted storage. */
    public synchronized List<Account> getAvailableAccounts() {
        List<Account> result = new ArrayList<>();
        for (Account account : getAccounts()) {
            if (account.isAvailable(context)) {
                result.add(account);
            }
        }
        return result;
    }

    public synchronized Account getAccount(String uuid) {
        loadAccounts();
        return accounts.get(uuid);
    }

    /** A new account, saved right away so that it is listed. */
    public synchronized Account newAccount() {
        loadAccounts();
        Account account = new Account(context);
        account.save(this);
        accounts.put(account.getUuid(), account);
        return account;
    }

    /** Puts an account read elsewhere (e.g. by the settings importer) in the cache. */
    public synchronized void reloadAccount(String uuid) {
        loadAccounts();
        accounts.put(uuid, new Account(this, uuid));
    }

    public synchronized void deleteAccount(Account account) {
        loadAccounts();
        accounts.remove(account.getUuid());
        account.remove(sharedPreferences);
        LocalStore.removeInstance(account);
        if (account.getUuid().equals(sharedPreferences.getString("defaultAccountUuid", null))) {
            sharedPreferences.edit().remove("defaultAccountUuid").commit();
        }
    }

    /** The first account, or null when there is none. */
    public synchronized Account getDefaultAccount() {
        List<Account> all = getAccounts();
        return all.isEmpty() ? null : all.get(0);
    }
}
