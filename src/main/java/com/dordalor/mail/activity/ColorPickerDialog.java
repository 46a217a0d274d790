/*
 * Wraps a ColorPicker view in an AlertDialog that starts at the given colour and takes its title
 * from resources. The OK button's ColorPickerDialog$1, which is built with this dialog, reports
 * the choice through mColorChangedListener, and Cancel only closes the dialog.
 */
package com.dordalor.mail.activity;

import android.app.AlertDialog;
import android.content.Context;

import com.dordalor.mail.R;
import com.dordalor.mail.view.ColorPicker;

/**
 * A colour picker in an AlertDialog; OK (ColorPickerDialog$1) tells the listener the picked colour.
 */
public class ColorPickerDialog extends AlertDialog {

    /** Told the colour picked when the dialog's OK is pressed. */
    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    OnColorChangedListener mColorChangedListener;
    ColorPicker mColorPicker;

    public ColorPickerDialog(Context context, OnColorChangedListener listener, int color) {
        super(context);
        mColorChangedListener = listener;
        mColorPicker = new ColorPicker(context);
        mColorPicker.setColor(color);
        setTitle(R.string.color_picker_title);
        setView(mColorPicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new ColorPickerDialog$1(this));
        // With a null listener, Cancel just dismisses the dialog and nothing reaches
        // mColorChangedListener.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }
}
