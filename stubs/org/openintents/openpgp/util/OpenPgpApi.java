/*
 * Stand-in for org.openintents.openpgp.util.OpenPgpApi of the OpenPGP API (openpgp-api library),
 * through which the compose screen asks the OpenPGP provider app (another program, reached over
 * its bound service) to sign or encrypt. This stand-in answers as a provider that holds no key
 * for the requested user id: every call returns an error result carrying an OpenPgpError.
 */
package org.openintents.openpgp.util;

import android.content.Context;
import android.content.Intent;

import org.openintents.openpgp.OpenPgpError;

import java.io.InputStream;
import java.io.OutputStream;

public class OpenPgpApi {
    public static final String ACTION_CLEARTEXT_SIGN = "org.openintents.openpgp.action.CLEARTEXT_SIGN";
    public static final String ACTION_ENCRYPT = "org.openintents.openpgp.action.ENCRYPT";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_USER_IDS = "user_ids";
    public static final String RESULT_CODE = "result_code";
    public static final int RESULT_CODE_ERROR = 0;
    public static final int RESULT_CODE_SUCCESS = 1;
    public static final String RESULT_ERROR = "error";

    private final String providerPackage;

    /**
     * Takes a package name where the library's constructor takes the bound provider service, and
     * ignores context.
     */
    public OpenPgpApi(Context context, String providerPackage) {
        this.providerPackage = providerPackage;
    }

    /** Runs the action of data on the input, writing the output to os; returns the result intent. */
    public Intent executeApi(Intent data, InputStream is, OutputStream os) {
        // Ignores the action, never reads is or writes os, and always answers with an error, where
        // the library forwards the request to the provider.
        String userId = data.getStringExtra(EXTRA_USER_ID);
        return new Intent()
                .putExtra(RESULT_CODE, RESULT_CODE_ERROR)
                .putExtra(RESULT_ERROR, new OpenPgpError(OpenPgpError.GENERIC_ERROR,
                        providerPackage + ": no key for user id " + userId));
    }
}
