/*
 * Outgoing messages go through toMimeMessage, which copies the addresses, subject, date, threading
 * headers, text and attachments of a Message into a Jakarta Mail MimeMessage; toRfc822 then writes
 * that out as bytes with the shared Session. Incoming bytes go the other way: parse builds a
 * MimeMessage, readHeaders copies its headers into a Message, and readBody walks the MIME tree to
 * fill in the text and the attachments. Each read method parses the bytes again, so they can be
 * called separately or one after the other on the same target. Every Jakarta Mail or I/O failure
 * is rethrown as this package's MessagingException, with the original kept as the cause.
 */
package com.melletix.k9.mail.internet;

import com.melletix.k9.mail.Message;
import com.melletix.k9.mail.MessagingException;
import com.melletix.k9.mail.Part;

import jakarta.activation.DataHandler;
import jakarta.mail.Address;
import jakarta.mail.Multipart;
import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Properties;

/**
 * Converts between Message and RFC 822 bytes (through Jakarta Mail's MimeMessage).
 */
public class MimeConverter {
    /**
     * Shared by toRfc822 and parse; it is built with no properties, since building, writing and
     * reading messages here need none.
     */
    private static final Session SESSION = Session.getInstance(new Properties());

    /** The message as a Jakarta Mail MimeMessage, ready to be sent. */
    public static jakarta.mail.internet.MimeMessage toMimeMessage(Message message, Session session)
            throws MessagingException {
        try {
            jakarta.mail.internet.MimeMessage mime = new jakarta.mail.internet.MimeMessage(session);
            // From takes one address; Reply-To may hold several separated by commas, so it is
            // parsed as a list, and an empty Reply-To is skipped like a null one.
            if (message.getFrom() != null) {
                mime.setFrom(new InternetAddress(message.getFrom()));
            }
            if (message.getReplyTo() != null && !message.getReplyTo().isEmpty()) {
                mime.setReplyTo(InternetAddress.parse(message.getReplyTo()));
            }
            // Each recipient type of this package's Message maps to the Jakarta Mail type of the
            // same name; see setRecipients for how a list is joined.
            setRecipients(mime, jakarta.mail.Message.RecipientType.TO, message.getRecipients(Message.RecipientType.TO));
            setRecipients(mime, jakarta.mail.Message.RecipientType.CC, message.getRecipients(Message.RecipientType.CC));
            setRecipients(mime, jakarta.mail.Message.RecipientType.BCC, message.getRecipients(Message.RecipientType.BCC));
            // A null subject is written as empty; the UTF-8 charset lets Jakarta Mail encode a
            // non-ASCII subject as encoded words.
            mime.setSubject(message.getSubject() == null ? "" : message.getSubject(), "UTF-8");
            // A message with no sent date is stamped with the current time.
            mime.setSentDate(message.getSentDate() != null ? message.getSentDate() : new Date());
            if (message.getInReplyTo() != null) {
                mime.setHeader("In-Reply-To", message.getInReplyTo());
            }
            if (message.getReferences() != null) {
                mime.setHeader("References", message.getReferences());
            }
            // Without attachments the body is a single text/plain part. With any attachment, a
            // multipart/mixed holds the text first and then one part per attachment, in list
            // order.
            if (message.getAttachments().isEmpty()) {
                mime.setText(message.getText(), "UTF-8");
            } else {
                MimeMultipart multipart = new MimeMultipart();
                jakarta.mail.internet.MimeBodyPart textPart = new jakarta.mail.internet.MimeBodyPart();
                textPart.setText(message.getText(), "UTF-8");
                multipart.addBodyPart(textPart);
                for (Part part : message.getAttachments()) {
                    jakarta.mail.internet.MimeBodyPart attachment = new jakarta.mail.internet.MimeBodyPart();
                    byte[] data;
                    // The whole attachment is read into memory, and the stream is closed even when
                    // the read fails.
                    try (InputStream in = part.getBody().getInputStream()) {
                        data = in.readAllBytes();
                    }
                    // A missing type falls back to application/octet-stream; a missing file name
                    // leaves the part without one.
                    String type = part.getMimeType() != null ? part.getMimeType() : "application/octet-stream";
                    attachment.setDataHandler(new DataHandler(new ByteArrayDataSource(data, type)));
                    if (part.getFileName() != null) {
                        attachment.setFileName(part.getFileName());
                    }
                    multipart.addBodyPart(attachment);
                }
                mime.setContent(multipart);
            }
            // saveChanges fills in the derived headers, including a generated Message-ID, so the
            // message's own id has to be set after it; if it were set before, saveChanges would
            // replace it.
            mime.saveChanges();
            if (message.getMessageId() != null) {
                mime.setHeader("Message-ID", message.getMessageId());
            }
            return mime;
        } catch (jakarta.mail.MessagingException | IOException e) {
            throw new MessagingException("Cannot build message: " + e.getMessage(), e);
        }
    }

    private static void setRecipients(jakarta.mail.internet.MimeMessage mime, jakarta.mail.Message.RecipientType type,
            String[] addresses) throws jakarta.mail.MessagingException {
        if (addresses != null && addresses.length > 0) {
            mime.setRecipients(type, InternetAddress.parse(String.join(", ", addresses)));
        }
    }

    /** The message as RFC 822 bytes. Assigns a Message-ID when it has none. */
    public static byte[] toRfc822(Message message) throws MessagingException {
        jakarta.mail.internet.MimeMessage mime = toMimeMessage(message, SESSION);
        try {
            // A message with no id takes the one saveChanges generated, so the caller's message
            // and the bytes written carry the same id.
            if (message.getMessageId() == null) {
                message.setMessageId(mime.getMessageID());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            mime.writeTo(out);
            return out.toByteArray();
        } catch (jakarta.mail.MessagingException | IOException e) {
            throw new MessagingException("Cannot write message: " + e.getMessage(), e);
        }
    }

    public static jakarta.mail.internet.MimeMessage parse(byte[] raw) throws MessagingException {
        try {
            // The headers are parsed while the MimeMessage is built, so bytes that cannot be read
            // fail here and are wrapped.
            return new jakarta.mail.internet.MimeMessage(SESSION, new ByteArrayInputStream(raw));
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException("Cannot read message: " + e.getMessage(), e);
        }
    }

    /** Fills the headers of target from RFC 822 bytes. */
    public static void readHeaders(byte[] raw, Message target) throws MessagingException {
        jakarta.mail.internet.MimeMessage mime = parse(raw);
        try {
            target.setSubject(mime.getSubject());
            Address[] from = mime.getFrom();
            // Only the first From address is kept, as a Unicode display string; a message with no
            // From gives null.
            target.setFrom(from != null && from.length > 0 ? display(from[0]) : null);
            String[] replyTo = mime.getHeader("Reply-To");
            // Reply-To is copied as the raw first header value, without parsing the addresses.
            target.setReplyTo(replyTo != null ? replyTo[0] : null);
            // A recipient type that is absent becomes an empty array rather than null (see
            // display).
            target.setRecipients(Message.RecipientType.TO, display(mime.getRecipients(jakarta.mail.Message.RecipientType.TO)));
            target.setRecipients(Message.RecipientType.CC, display(mime.getRecipients(jakarta.mail.Message.RecipientType.CC)));
            target.setRecipients(Message.RecipientType.BCC, display(mime.getRecipients(jakarta.mail.Message.RecipientType.BCC)));
            target.setSentDate(mime.getSentDate());
            target.setMessageId(mime.getMessageID());
            // With a null delimiter Jakarta Mail returns only the first In-Reply-To header;
            // several References headers are joined with a space.
            target.setInReplyTo(mime.getHeader("In-Reply-To", null));
            target.setReferences(mime.getHeader("References", " "));
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException("Cannot read message: " + e.getMessage(), e);
        }
    }

    /** Fills the text and attachments of target from RFC 822 bytes. */
    public static void readBody(byte[] raw, Message target) throws MessagingException {
        jakarta.mail.internet.MimeMessage mime = parse(raw);
        StringBuilder text = new StringBuilder();
        StringBuilder html = new StringBuilder();
        try {
            // One text and one HTML buffer collect the first of each kind found anywhere in the
            // tree.
            walk(mime, target, text, html);
        } catch (jakarta.mail.MessagingException | IOException e) {
            throw new MessagingException("Cannot read message: " + e.getMessage(), e);
        }
        // HTML is used only when no text/plain part was found. It is reduced to text by dropping
        // script and style blocks, turning <br> and </p> into line breaks, removing the other tags
        // and decoding four entities, with &amp; last so that "&amp;lt;" ends as "&lt;". For
        // example, "<p>a&amp;b</p>" becomes "a&b\n".
        if (text.length() == 0 && html.length() > 0) {
            text.append(html.toString().replaceAll("(?s)<(script|style).*?</\\1>", "")
                    .replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "")
                    .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        }
        // The text is always set, and it is empty when the message had neither a text nor an HTML
        // body.
        target.setText(text.toString());
    }

    private static void walk(jakarta.mail.Part part, Message target, StringBuilder text, StringBuilder html)
            throws jakarta.mail.MessagingException, IOException {
        // A part counts as an attachment when its disposition is attachment or when it has any
        // file name, even if it is inline; such parts are never descended into or read as body
        // text.
        boolean attachment = jakarta.mail.Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition())
                || part.getFileName() != null;
        // Multiparts are walked depth first in order, so the first text/plain part and the first
        // text/html part in document order are the ones kept.
        if (!attachment && part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart) part.getContent();
            for (int i = 0; i < multipart.getCount(); i++) {
                walk(multipart.getBodyPart(i), target, text, html);
            }
        } else if (!attachment && part.isMimeType("text/plain") && text.length() == 0) {
            // Only the first text/plain part is taken; later ones, like any other part that is not
            // an attachment, are dropped.
            text.append((String) part.getContent());
        } else if (!attachment && part.isMimeType("text/html") && html.length() == 0) {
            html.append((String) part.getContent());
        } else if (attachment) {
            byte[] data;
            // getInputStream undoes the transfer encoding, so the stored bytes are the
            // attachment's content rather than, say, base64.
            try (InputStream in = part.getInputStream()) {
                data = in.readAllBytes();
            }
            // The parameters are cut off and the type is lower-cased, e.g. "Application/PDF;
            // name=r.pdf" becomes "application/pdf".
            String type = part.getContentType();
            int semicolon = type.indexOf(';');
            type = (semicolon >= 0 ? type.substring(0, semicolon) : type).trim().toLowerCase();
            target.addAttachment(new MimeBodyPart(new BinaryBody(data), type, part.getFileName()));
        }
    }

    private static String display(Address address) {
        // An InternetAddress is shown with its personal name decoded to Unicode; other kinds of
        // address use toString.
        return address instanceof InternetAddress ? ((InternetAddress) address).toUnicodeString() : address.toString();
    }

    private static String[] display(Address[] addresses) {
        // An absent header gives an empty array rather than null.
        if (addresses == null) {
            return new String[0];
        }
        String[] result = new String[addresses.length];
        for (int i = 0; i < addresses.length; i++) {
            result[i] = display(addresses[i]);
        }
        return result;
    }
}
