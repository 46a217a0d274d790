/*
 * Base class that keeps a message's headers, flags, plain text and attachments in fields. Body
 * access goes through ensureBody, which calls the overridable loadBody hook and rethrows its
 * MessagingException as IllegalStateException, so subclasses can fill text and attachments on
 * demand. As a Part, it exposes the text through a new TextBody, refuses setBody, and derives its
 * MIME type from whether attachments exist.
 */
package com.melletix.k9.mail;

import com.melletix.k9.mail.internet.TextBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * A mail message: headers, flags, a plain text body and attachments. Addresses are RFC 822
 * strings such as "Name <user@host>".
 */
public abstract class Message implements Part {
    public enum RecipientType {
        TO, CC, BCC
    }

    protected String uid;
    protected String subject;
    protected String from;
    protected String replyTo;
    /**
     * Recipient arrays start empty, and setRecipients never stores null.
     */
    protected String[] to = new String[0];
    protected String[] cc = new String[0];
    protected String[] bcc = new String[0];
    protected Date sentDate;
    protected Date internalDate;
    protected String messageId;
    protected String inReplyTo;
    protected String references;
    /**
     * getFlags hands out an unmodifiable view of this set, so callers change flags only through
     * setFlag.
     */
    protected final Set<Flag> flags = EnumSet.noneOf(Flag.class);
    protected String text;
    protected final List<Part> attachments = new ArrayList<>();

    /** Loads the body (text and attachments) when it is kept elsewhere; a no-op here. */
    protected void loadBody() throws MessagingException {
    }

    /**
     * Runs loadBody on every getText, getAttachments and addAttachment call, so an override must
     * cope with repeated calls.
     */
    private void ensureBody() {
        try {
            loadBody();
        } catch (MessagingException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public abstract Folder getFolder();

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    /**
     * Any type besides TO and CC, including null, returns bcc; the stored array itself is
     * returned, so changes to it change the message.
     */
    public String[] getRecipients(RecipientType type) {
        if (type == RecipientType.TO) {
            return to;
        } else if (type == RecipientType.CC) {
            return cc;
        }
        return bcc;
    }

    public void setRecipients(RecipientType type, String[] addresses) {
        // Null becomes an empty array, so getRecipients never returns null.
        String[] value = addresses == null ? new String[0] : addresses;
        if (type == RecipientType.TO) {
            to = value;
        } else if (type == RecipientType.CC) {
            cc = value;
        } else {
            bcc = value;
        }
    }

    public Date getSentDate() {
        return sentDate;
    }

    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    /**
     * No setter in this class; the value comes through the protected field.
     */
    public Date getInternalDate() {
        return internalDate;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getInReplyTo() {
        return inReplyTo;
    }

    public void setInReplyTo(String inReplyTo) {
        this.inReplyTo = inReplyTo;
    }

    public String getReferences() {
        return references;
    }

    public void setReferences(String references) {
        this.references = references;
    }

    public boolean isSet(Flag flag) {
        return flags.contains(flag);
    }

    public void setFlag(Flag flag, boolean set) throws MessagingException {
        if (set) {
            flags.add(flag);
        } else {
            flags.remove(flag);
        }
    }

    public Set<Flag> getFlags() {
        // The view reflects later setFlag calls.
        return Collections.unmodifiableSet(flags);
    }

    /** The plain text body, "" when there is none. */
    public String getText() {
        ensureBody();
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Part> getAttachments() {
        ensureBody();
        return attachments;
    }

    public void addAttachment(Part part) {
        ensureBody();
        attachments.add(part);
    }

    @Override
    public Body getBody() {
        // Builds a new TextBody from the current text on each call; a missing text gives an empty
        // body.
        return new TextBody(getText());
    }

    @Override
    public void setBody(Body body) {
        // Content changes must go through setText.
        throw new UnsupportedOperationException("use setText");
    }

    @Override
    public String getMimeType() {
        // E.g. no attachments gives text/plain, and one or more gives multipart/mixed; the check
        // also triggers loadBody.
        return getAttachments().isEmpty() ? "text/plain" : "multipart/mixed";
    }

    @Override
    public String getFileName() {
        // A message itself has no file name.
        return null;
    }
}
