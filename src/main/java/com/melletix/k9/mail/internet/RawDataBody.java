/*
 * Extends Body with one getter, the name of the encoding its stored bytes use.
 */
package com.melletix.k9.mail.internet;

import com.melletix.k9.mail.Body;

/**
 * A body whose bytes are kept in a transfer encoding (e.g. "7bit", "base64") named by getEncoding.
 */
public interface RawDataBody extends Body {
    String getEncoding();
}
