/*
 * Read access to an attachment's body, type and name, with a replaceable body.
 */
package com.melletix.k9.mail;

/**
 * A MIME part: a body with its content type and, for attachments, a file name.
 */
public interface Part {
    Body getBody();

    void setBody(Body body);

    String getMimeType();

    String getFileName();
}
