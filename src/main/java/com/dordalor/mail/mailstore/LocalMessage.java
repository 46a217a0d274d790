/*
 * Wraps a Message around either one row of the local messages table or freshly received bytes. The
 * cursor constructor reads headers, flags and size from fixed column positions. The byte
 * constructor parses headers from the bytes and leaves id at -1. getRaw fetches the stored blob by
 * id when needed and keeps it, and loadBody parses those bytes at most once. Flags travel as one
 * comma-joined string that joinFlags writes and the cursor constructor reads back.
 */
package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.database.Cursor;

import com.dordalor.mail.Account;
import com.melletix.k9.mail.Flag;
import com.melletix.k9.mail.Message;
import com.melletix.k9.mail.MessagingException;
import com.melletix.k9.mail.internet.MimeConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * A message kept in a LocalFolder. Headers come from the row; text and attachments are read from
 * the stored RFC 822 bytes on first use. Flag changes are saved at once.
 */
public class LocalMessage extends Message {
    private final LocalFolder folder;
    private long id = -1;
    private long size;
    private byte[] raw;
    private boolean bodyLoaded;

    LocalMessage(LocalFolder folder, Cursor cursor) {
        this.folder = folder;
        id = cursor.getLong(0);
        uid = cursor.getString(1);
        subject = cursor.getString(2);
        from = cursor.getString(3);
        to = split(cursor.getString(4));
        cc = split(cursor.getString(5));
        bcc = split(cursor.getString(6));
        replyTo = cursor.getString(7);
        sentDate = new Date(cursor.getLong(8));
        internalDate = new Date(cursor.getLong(9));
        messageId = cursor.getString(10);
        inReplyTo = cursor.getString(11);
        references = cursor.getString(12);
        String flagList = cursor.getString(13);
        if (flagList != null) {
            // Reads back what joinFlags wrote: "SEEN,FLAGGED" yields two flags, while an empty
            // column splits to a single empty piece, which is skipped.
            for (String flag : flagList.split(",")) {
                if (!flag.isEmpty()) {
                    flags.add(Flag.valueOf(flag));
                }
            }
        }
        size = cursor.getLong(15);
    }

    /** A message parsed from bytes, not stored yet. */
    LocalMessage(LocalFolder folder, String uid, byte[] raw) throws MessagingException {
        this.folder = folder;
        this.uid = uid;
        this.raw = raw;
        this.size = raw.length;
        MimeConverter.readHeaders(raw, this);
    }

    private static String[] split(String list) {
        // Address lists are stored newline-separated, so "a@x\nb@y" gives two entries; null or ""
        // gives an empty array rather than one empty address.
        return list == null || list.isEmpty() ? new String[0] : list.split("\n");
    }

    static String joinFlags(Collection<Flag> flags) {
        List<String> names = new ArrayList<>();
        for (Flag flag : flags) {
            names.add(flag.name());
        }
        // An empty collection gives "", which the cursor constructor turns back into no flags.
        return String.join(",", names);
    }

    /** Row id in the local store (-1 when not stored). */
    public long getId() {
        return id;
    }

    @Override
    public LocalFolder getFolder() {
        return folder;
    }

    public Account getAccount() {
        return folder.getAccount();
    }

    /** Size of the RFC 822 message in bytes. */
    public long getSize() {
        return size;
    }

    /** The message as stored (RFC 822 bytes). */
    public synchronized byte[] getRaw() throws MessagingException {
        // A message built from bytes already holds raw; a stored one queries by id once and keeps
        // the blob for later calls.
        if (raw == null) {
            try (Cursor cursor = folder.getStore().getDatabase().rawQuery("SELECT raw FROM messages WHERE id = ?",
                    new String[] {String.valueOf(id)})) {
                if (!cursor.moveToFirst()) {
                    throw new MessagingException("Message " + uid + " is no longer in " + folder.getName());
                }
                raw = cursor.getBlob(0);
            }
        }
        return raw;
    }

    @Override
    protected synchronized void loadBody() throws MessagingException {
        if (!bodyLoaded) {
            // The flag is set before parsing, so if readBody throws, later calls do not parse
            // again.
            bodyLoaded = true;
            MimeConverter.readBody(getRaw(), this);
        }
    }

    @Override
    public void setFlag(Flag flag, boolean set) throws MessagingException {
        super.setFlag(flag, set);
        // Messages not yet stored (id -1) keep flag changes only in memory; stored ones rewrite
        // the whole flags column from the current set.
        if (id != -1) {
            ContentValues values = new ContentValues();
            values.put("flags", joinFlags(flags));
            folder.getStore().getDatabase().update("messages", values, "id = ?", new String[] {String.valueOf(id)});
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs the same folder and a non-null equal uid, which keeps hashCode, built
        // from uid alone, consistent with it.
        return o instanceof LocalMessage && ((LocalMessage) o).folder.equals(folder) && uid != null
                && uid.equals(((LocalMessage) o).uid);
    }

    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }
}
