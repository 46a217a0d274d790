/*
 * Click listener for a checkbox that passes true to MessageCompose.access$602 when a click leaves
 * the box checked.
 */
package com.dordalor.mail.activity;

import android.view.View;
import android.widget.CheckBox;

public class MessageCompose$6 implements View.OnClickListener {
    public static final long serialVersionUID = 0L;
    public final MessageCompose messageCompose;

    public MessageCompose$6(MessageCompose messageCompose) {
        this.messageCompose = messageCompose;
    }

	@Override
    public void onClick(View v) {
        // The cast means this listener must be attached only to a CheckBox; any other View throws
        // ClassCastException here.
        CheckBox checkbox = (CheckBox) v;
        // Unchecking calls nothing, so this listener never passes false.
        if (checkbox.isChecked()) {
            MessageCompose.access$602(messageCompose, true);
        }
    }
}
