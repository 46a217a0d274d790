/*
 * Wraps a byte array as a body that can be read any number of times. Each getInputStream call
 * returns a new stream from the start of the same array, writeTo copies the whole array out, and
 * getSize is the array length.
 */
package com.melletix.k9.mail.internet;

import com.melletix.k9.mail.Body;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A body holding bytes in memory (an attachment read from the store or a file).
 */
public class BinaryBody implements Body, SizeAware {
    private final byte[] data;

    public BinaryBody(byte[] data) {
        this.data = data;
    }

    /**
     * Returns the array that was given to the constructor, not a copy.
     */
    public byte[] getData() {
        return data;
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(data);
    }

    @Override
    public void setEncoding(String encoding) {
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(data);
    }

    @Override
    public long getSize() {
        return data.length;
    }
}
