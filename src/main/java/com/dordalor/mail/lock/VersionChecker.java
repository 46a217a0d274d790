package com.dordalor.mail.lock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dordalor.mail.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

/**
 * Reads the version-info document (a properties text) from the URL in the setting
 * {@link #PREF_URL}: "deprecated" lists the deprecated version codes (comma separated), and each
 * option key (such as {@link VersionKeys#ENABLE_ADS}) gives a boolean that is kept in the default
 * SharedPreferences under that key. A deprecated version gets a dialog: close or update.
 */
public class VersionChecker {
    public static final String PREF_URL = "version_info_url";
    static final String KEY_DEPRECATED = "deprecated";
    static final String[] OPTION_KEYS = {VersionKeys.ENABLE_ADS};
    private static final String TAG = "VersionChecker";
    private static final int TIMEOUT_MS = 10000;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AlertDialog mDialog;

    public VersionChecker(Context context) {
        mContext = context;
    }

    static Context access$000(VersionChecker checker) {
        return checker.mContext;
    }

    /** Fetches the version info in the background, then applies it on the main thread. */
    public void check() {
        String url = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString(PREF_URL, mContext.getString(R.string.lock_version_info_url));
        new Thread(() -> {
            try {
                Properties info = fetch(url);
                mHandler.post(() -> apply(info));
            } catch (IOException e) {
                Log.w(TAG, "Version info not read from " + url, e);
            }
        }, TAG).start();
    }

    private static Properties fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            Properties info = new Properties();
            try (InputStream in = connection.getInputStream()) {
                info.load(in);
            }
            return info;
        } finally {
            connection.disconnect();
        }
    }

    private void apply(Properties info) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        for (String key : OPTION_KEYS) {
            String value = info.getProperty(key);
            if (value != null) {
                editor.putBoolean(key, Boolean.parseBoolean(value.trim()));
            }
        }
        editor.apply();

        if (isDeprecated(info.getProperty(KEY_DEPRECATED, "")) && !((Activity) mContext).isFinishing()
                && (mDialog == null || !mDialog.isShowing())) {
            mDialog = new AlertDialog.Builder(mContext)
                    .setTitle(R.string.lock_version_deprecated_title)
                    .setMessage(R.string.lock_version_deprecated_message)
                    .setCancelable(false)
                    .setNegativeButton(R.string.lock_version_close, new VersionChecker$1(this))
                    .setPositiveButton(R.string.lock_version_update, new VersionChecker$2(this))
                    .show();
        }
    }

    private boolean isDeprecated(String deprecated) {
        int current;
        try {
            current = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (String version : deprecated.split(",")) {
            if (version.trim().equals(String.valueOf(current))) {
                return true;
            }
        }
        return false;
    }
}
