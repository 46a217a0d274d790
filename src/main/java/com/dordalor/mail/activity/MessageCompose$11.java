/*
 * Closes dialog4, stores the subject text with " [sign]" appended in _subject, adds a " ]]" marker
 * to the visible field, then sends.
 */
package com.dordalor.mail.activity;

import android.view.View;

public class MessageCompose$11 implements View.OnClickListener {
    public static final long serialVersionUID = 0;
    public final MessageCompose compose;

    public MessageCompose$11(MessageCompose compose) {
        this.compose = compose;
    }

    public void onClick(View view) {
        compose.dialog4.cancel();
        // Tag the subject for signing, then send
        String subject = MessageCompose.getSubjectField(compose).getText().toString() + " [sign]";
        compose._subject = subject;
        subject = MessageCompose.getSubjectField(compose).getText().toString();
        // Appends only if " ]]" appears nowhere in the text, so "Hi" becomes "Hi ]]" while "Hi ]]"
        // is left alone.
        if (subject.lastIndexOf(" ]]") == -1) {
            subject = subject + " ]]";
        }
        MessageCompose.getSubjectField(compose).setText(subject);
        MessageCompose.sendMessage(compose);
    }
}
