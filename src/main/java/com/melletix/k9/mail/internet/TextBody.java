/*
 * Keeps a String and encodes it to UTF-8 on every call: getInputStream, writeTo and getSize each
 * build a new byte array, so the reported size always matches what is written. A null text becomes
 * the empty string, so none of these calls ever sees null.
 */
package com.melletix.k9.mail.internet;

import com.melletix.k9.mail.Body;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A body holding a text in memory (UTF-8 bytes).
 */
public class TextBody implements Body, SizeAware {
    private final String text;

    public TextBody(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void setEncoding(String encoding) {
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public long getSize() {
        // Counts bytes, not chars: "é" is one char but two UTF-8 bytes, giving a size of 2.
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
