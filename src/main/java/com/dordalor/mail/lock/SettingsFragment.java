package com.dordalor.mail.lock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.Preference;

import com.dordalor.mail.R;

/**
 * Settings section: the lock-type entry asks for pattern or password and starts creating that lock.
 */
public class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {
    public static final String KEY_LOCK_TYPE = "lock_type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.lock_preferences);
        findPreference(KEY_LOCK_TYPE).setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.lock_type_title)
                .setItems(R.array.lock_types, new SettingsFragmentOnClickListener(getActivity()))
                .show();
        return true;
    }
}
