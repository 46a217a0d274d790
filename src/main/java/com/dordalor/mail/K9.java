package com.dordalor.mail;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.dordalor.mail.mailstore.StorageReceiver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The mail side's global settings (kept in Preferences' SharedPreferences) and the switch of the
 * app's mail receivers.
 */
public class K9 {
    /** The keys of the global settings, as saved and as read from a settings file. */
    public static final List<String> GLOBAL_SETTINGS = Collections.unmodifiableList(Arrays.asList("measureAccounts"));

    private static boolean measureAccounts = true;
    private static boolean splitView = false;

    /** The app's mail receivers: on while an account exists. */
    private static final Class<?>[] RECEIVERS = {StorageReceiver.class};

    public static synchronized void loadPrefs(Preferences preferences) {
        SharedPreferences p = preferences.getPreferences();
        measureAccounts = p.getBoolean("measureAccounts", true);
        splitView = p.getBoolean("splitView", false);
    }

    /** Writes the global settings; the caller commits the editor. */
    public static synchronized void save(SharedPreferences.Editor editor) {
        editor.putBoolean("measureAccounts", measureAccounts);
        editor.putBoolean("splitView", splitView);
    }

    /**
     * Sets one global setting from its text form (as in a settings file). Returns false for an
     * unknown key or a value of the wrong form.
     */
    public static synchronized boolean setGlobalSetting(String key, String value) {
        if (!GLOBAL_SETTINGS.contains(key) || !("true".equals(value) || "false".equals(value))) {
            return false;
        }
        measureAccounts = Boolean.parseBoolean(value);
        return true;
    }

    /** Turns the app's mail receivers on while an account exists and off when none does. */
    public static void setServicesEnabled(Context context) {
        boolean enabled = !Preferences.getPreferences(context).getAccounts().isEmpty();
        PackageManager pm = context.getPackageManager();
        for (Class<?> receiver : RECEIVERS) {
            pm.setComponentEnabledSetting(new ComponentName(context, receiver),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    public static synchronized boolean measureAccounts() {
        return measureAccounts;
    }

    /** Message list and message side by side (MessageList's split view). */
    public static synchronized boolean isSplitView() {
        return splitView;
    }

    public static synchronized void setSplitView(boolean value) {
        splitView = value;
    }
}
