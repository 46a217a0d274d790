/*
 * Checked exception for mail operations; MimeConverter wraps Jakarta Mail and I/O failures in it,
 * keeping the original as the cause.
 */
package com.melletix.k9.mail;

/**
 * A failure of a mail store or transport operation (local store, IMAP or SMTP).
 */
public class MessagingException extends Exception {
    public static final long serialVersionUID = 1L;

    public MessagingException(String message) {
        super(message);
    }

    public MessagingException(String message, Throwable cause) {
        super(message, cause);
    }
}
