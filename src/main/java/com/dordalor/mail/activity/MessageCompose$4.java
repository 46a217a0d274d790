/*
 * Text-change listener that, on each edit of its field, passes true to both access$302 and
 * access$402 of the owning MessageCompose.
 */
package com.dordalor.mail.activity;

import com.dordalor.mail.helper.SimpleTextWatcher;

public class MessageCompose$4 extends SimpleTextWatcher {
    public static final long serialVersionUID = 0L;
    public final MessageCompose messageCompose;

    public MessageCompose$4(MessageCompose messageCompose) {
        this.messageCompose = messageCompose;
    }

	@Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MessageCompose.access$302(messageCompose, true);
        // Both calls run on every edit, in this order, whatever text changed.
        MessageCompose.access$402(messageCompose, true);
    }
}
