/*
 * Contract for a part's content: read it as a stream, set its encoding, or write it to an output
 * stream; Message.getBody returns a TextBody.
 */
package com.melletix.k9.mail;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The content of a part: a stream of (decoded) bytes.
 */
public interface Body {
    InputStream getInputStream() throws MessagingException;

    void setEncoding(String encoding) throws MessagingException;

    void writeTo(OutputStream out) throws IOException, MessagingException;
}
