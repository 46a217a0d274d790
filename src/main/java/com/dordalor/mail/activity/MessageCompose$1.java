/*
 * Runs on the compose screen's handler and turns each posted message code into a UI action: codes
 * 1 and 2 switch the indeterminate progress indicator on and off, codes 3 to 5 each show a long
 * toast from a string resource, and code 6 passes control to finishSending on the compose screen.
 */
package com.dordalor.mail.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class MessageCompose$1 extends Handler {
    public static final long serialVersionUID = 0;
    public final MessageCompose compose;

    public MessageCompose$1(MessageCompose compose) {
        this.compose = compose;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                compose.setProgressBarIndeterminateVisibility(true);
                return;
            case 2:
                compose.setProgressBarIndeterminateVisibility(false);
                return;
            case 3:
                Toast.makeText(compose, compose.getString(2131231272), Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText(compose, compose.getString(2131231298), Toast.LENGTH_LONG).show();
                return;
            case 5:
                Toast.makeText(compose, compose.getString(2131231293), Toast.LENGTH_LONG).show();
                return;
            case 6:
                MessageCompose.finishSending(compose);
                return;
            default:
                // Any other code goes to the base Handler unchanged.
                super.handleMessage(message);
                return;
        }
    }
}
