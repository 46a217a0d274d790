/*
 * Implemented by BinaryBody (array length) and TextBody (UTF-8 byte count).
 */
package com.melletix.k9.mail.internet;

/**
 * A body that knows its size in bytes.
 */
public interface SizeAware {
    long getSize();
}
