package com.dordalor.mail;

import java.io.Serializable;

/**
 * Counts of an account's local store: size in bytes (-1 when not measured) and message counts.
 */
public class AccountStats implements Serializable {
    public static final long serialVersionUID = 1L;

    public long size = -1L;
    public int unreadMessageCount = 0;
    public int flaggedMessageCount = 0;
    public int messageCount = 0;
    public boolean available = true;
}
