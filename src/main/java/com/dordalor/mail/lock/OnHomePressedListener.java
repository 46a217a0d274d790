/*
 * Callback contract with separate hooks for short and long home presses.
 */
package com.dordalor.mail.lock;

public interface OnHomePressedListener {
    void onHomePressed();

    void onHomeLongPressed();
}
