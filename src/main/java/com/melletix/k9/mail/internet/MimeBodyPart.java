/*
 * Holds an attachment's body, MIME type and file name as given, and only the body can change
 * later, through setBody. MimeConverter builds these when it reads attachments, and reads them
 * back when it builds outgoing messages, where a null type becomes application/octet-stream.
 */
package com.melletix.k9.mail.internet;

import com.melletix.k9.mail.Body;
import com.melletix.k9.mail.Part;

/**
 * An attachment: a body with its MIME type and file name.
 */
public class MimeBodyPart implements Part {
    private Body body;
    private final String mimeType;
    private final String fileName;

    public MimeBodyPart(Body body, String mimeType, String fileName) {
        this.body = body;
        this.mimeType = mimeType;
        this.fileName = fileName;
    }

    @Override
    public Body getBody() {
        return body;
    }

    @Override
    public void setBody(Body body) {
        this.body = body;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String getFileName() {
        return fileName;
    }
}
