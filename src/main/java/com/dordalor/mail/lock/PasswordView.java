/*
 * Builds a four-row keypad under a line of dots, one dot per typed digit, with delete and OK in
 * the last row. Each button's tag is its key string, which is how onClick tells digits from the
 * two command keys. After each digit or delete, the new password is posted to the main looper
 * through PasswordView$1, so the listener runs after the click returns. OK calls the listener
 * directly and leaves the password unchanged, and a disabled view ignores every key.
 */
package com.dordalor.mail.lock;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalor.mail.R;

/**
 * A number pad: the typed password (shown as dots) reaches the listener after every key through
 * PasswordView$1, and OK hands it over.
 */
public class PasswordView extends LinearLayout implements View.OnClickListener {
    private static final String KEY_DELETE = "delete";
    private static final String KEY_OK = "ok";
    /**
     * Rows from top to bottom. KEY_DELETE and KEY_OK show localized labels; every other key shows
     * its digit.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {KEY_DELETE, "0", KEY_OK}};

    public interface OnNumberListener {
        /** The password as it is after the key just pressed. */
        void onNumberButton(String newPassword);

        void onOkButton();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mText;
    private OnNumberListener mListener;
    /**
     * Never null. Each digit key adds one character, with no length limit.
     */
    private String mPassword = "";

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mText = new TextView(context);
        mText.setTextColor(0xFFFFFFFF);
        mText.setTextSize(28);
        mText.setGravity(Gravity.CENTER);
        addView(mText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (String key : row) {
                Button button = new Button(context);
                // onClick reads the tag, not the shown text, so the localized labels cannot be
                // mistaken for keys.
                button.setTag(key);
                button.setText(KEY_DELETE.equals(key) ? context.getString(R.string.applock_key_delete)
                        : KEY_OK.equals(key) ? context.getString(R.string.applock_key_ok) : key);
                button.setOnClickListener(this);
                // Weight 1 with width 0 gives the three keys of a row equal widths.
                line.addView(button, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    public void setOnNumberListener(OnNumberListener listener) {
        mListener = listener;
    }

    public String getPassword() {
        return mPassword;
    }

    public void clearPassword() {
        setPassword("");
    }

    private void setPassword(String password) {
        mPassword = password;
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < password.length(); i++) {
            // One bullet per character, e.g. "1234" shows four dots; the digits themselves are
            // never shown.
            dots.append('\u2022');
        }
        mText.setText(dots);
    }

    @Override
    public void onClick(View v) {
        // setEnabled on this layout does not disable its child buttons, so the enabled check is
        // made here.
        if (!isEnabled()) {
            return;
        }
        String key = (String) v.getTag();
        if (KEY_OK.equals(key)) {
            if (mListener != null) {
                mListener.onOkButton();
            }
            return;
        }
        if (KEY_DELETE.equals(key)) {
            // Delete on an empty password keeps it empty and still notifies the listener with "".
            setPassword(mPassword.isEmpty() ? "" : mPassword.substring(0, mPassword.length() - 1));
        } else {
            setPassword(mPassword + key);
        }
        // The current mPassword is passed in now, so a later key cannot change what this post
        // delivers.
        mHandler.post(new PasswordView$1(this, mPassword));
    }

    public static OnNumberListener access$000(PasswordView view) {
        return view.mListener;
    }
}
