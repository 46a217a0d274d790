/*
 * Click handler that closes dialog4, stores the subject field's current text in _subject, then
 * sends the message.
 */
package com.dordalor.mail.activity;

import android.view.View;

public class MessageCompose$10 implements View.OnClickListener {
    public static final long serialVersionUID = 0;
    public final MessageCompose compose;

    public MessageCompose$10(MessageCompose compose) {
        this.compose = compose;
    }

    public void onClick(View view) {
        compose.dialog4.cancel();
        // The text is copied at click time, before sendMessage is called.
        compose._subject = MessageCompose.getSubjectField(compose).getText().toString();
        MessageCompose.sendMessage(compose);
    }
}
