/*
 * Turns a byte count into a short, localized size string by delegating to Android's
 * Formatter.formatShortFileSize with the given Context.
 */
package com.dordalor.mail.helper;

import android.content.Context;
import android.text.format.Formatter;

/**
 * Formats a size in bytes for display, e.g. "1.2 MB".
 */
public class SizeFormatter {
    public static String formatSize(Context context, long size) {
        return Formatter.formatShortFileSize(context, size);
    }
}
