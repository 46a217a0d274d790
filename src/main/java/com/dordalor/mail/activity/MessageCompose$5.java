/*
 * Check-state listener that calls MessageCompose.access$500 on the owning screen each time its
 * button is toggled.
 */
package com.dordalor.mail.activity;

import android.widget.CompoundButton;

public class MessageCompose$5 implements CompoundButton.OnCheckedChangeListener {
    public static final long serialVersionUID = 0L;
    public final MessageCompose messageCompose;

    public MessageCompose$5(MessageCompose messageCompose) {
        this.messageCompose = messageCompose;
    }

	@Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs whether the box became checked or unchecked; neither argument is read.
        MessageCompose.access$500(messageCompose);
    }
}
