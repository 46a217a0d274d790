/*
 * Task that reports an OpenPGP failure: it logs the error id and message under the DordaLorMail
 * tag, then shows a long toast over the compose screen.
 */
package com.dordalor.mail.activity;

import android.util.Log;
import android.widget.Toast;

import org.openintents.openpgp.OpenPgpError;

public class MessageCompose$7 implements Runnable {
    public static final long serialVersionUID = 0L;
    public final MessageCompose messageCompose;
    /**
     * Error read by run for both its id and its message.
     */
    public final OpenPgpError error;

    public MessageCompose$7(MessageCompose messageCompose, OpenPgpError error) {
        this.messageCompose = messageCompose;
        this.error = error;
    }

	@Override
    public void run() {
        Log.e("DordaLorMail", "OpenPGP Error ID:" + error.getErrorId());
        Log.e("DordaLorMail", "OpenPGP Error Message:" + error.getMessage());
        // getString fills the given string resource with the error message, and the compose
        // activity serves as the toast's Context.
        Toast.makeText(messageCompose, messageCompose.getString(2131231593, error.getMessage()), Toast.LENGTH_LONG).show();
    }
}
