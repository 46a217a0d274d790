/*
 * Text-change listener that tells the owning MessageCompose about every edit by passing true to
 * access$302.
 */
package com.dordalor.mail.activity;

import com.dordalor.mail.helper.SimpleTextWatcher;

public class MessageCompose$3 extends SimpleTextWatcher {
    public static final long serialVersionUID = 0L;
    public final MessageCompose messageCompose;

    public MessageCompose$3(MessageCompose messageCompose) {
        this.messageCompose = messageCompose;
    }

	@Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The start, before and count arguments are ignored, so any change at all gives the same
        // call.
        MessageCompose.access$302(messageCompose, true);
    }
}
