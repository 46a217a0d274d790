/*
 * Fixed flag set; LocalStore's counts match SEEN and FLAGGED by name.
 */
package com.melletix.k9.mail;

/**
 * Message flags kept in the local store and mirrored from / to the IMAP server.
 */
public enum Flag {
    SEEN, ANSWERED, FLAGGED, DELETED, DRAFT
}
