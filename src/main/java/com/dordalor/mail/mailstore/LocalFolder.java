package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dordalor.mail.Account;
import com.melletix.k9.mail.Flag;
import com.melletix.k9.mail.Folder;
import com.melletix.k9.mail.Message;
import com.melletix.k9.mail.MessagingException;
import com.melletix.k9.mail.internet.MimeConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * A folder of a LocalStore, with its display class and top group flag.
 */
public class LocalFolder extends Folder {
    /** Prefix of the uids of messages that exist only on the device. */
    public static final String LOCAL_UID_PREFIX = "local:";

    static final String MESSAGE_COLUMNS = "id, uid, subject, sender, to_list, cc_list, bcc_list, reply_to, date, "
            + "internal_date, message_id, in_reply_to, refs, flags, preview, size";

    private final LocalStore store;
    private final String name;

    LocalFolder(LocalStore store, String name) {
        this.store = store;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public LocalStore getStore() {
        return store;
    }

    public Account getAccount() {
        return store.getAccount();
    }

    private SQLiteDatabase db() throws MessagingException {
        return store.getDatabase();
    }

    /** The folder's row id, -1 when it does not exist. */
    public long getId() throws MessagingException {
        try (Cursor cursor = db().rawQuery("SELECT id FROM folders WHERE name = ?", new String[] {name})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    private long requireId() throws MessagingException {
        long id = getId();
        if (id == -1) {
            throw new MessagingException("Folder " + name + " does not exist");
        }
        return id;
    }

    public boolean exists() throws MessagingException {
        return getId() != -1;
    }

    public void create() throws MessagingException {
        List<String> names = new ArrayList<>();
        names.add(name);
        store.createFolders(names);
    }

    /** Removes the folder and its messages. */
    public void delete() throws MessagingException {
        long id = getId();
        if (id != -1) {
            db().delete("messages", "folder_id = ?", new String[] {String.valueOf(id)});
            db().delete("folders", "id = ?", new String[] {String.valueOf(id)});
        }
    }

    private String column(String column, String fallback) {
        try (Cursor cursor = db().rawQuery("SELECT " + column + " FROM folders WHERE name = ?", new String[] {name})) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : fallback;
        } catch (MessagingException e) {
            return fallback;
        }
    }

    private void update(ContentValues values) throws MessagingException {
        db().update("folders", values, "name = ?", new String[] {name});
    }

    @Override
    public FolderClass getDisplayClass() {
        return FolderClass.valueOf(column("display_class", FolderClass.NO_CLASS.name()));
    }

    public void setDisplayClass(FolderClass displayClass) throws MessagingException {
        ContentValues values = new ContentValues();
        values.put("display_class", displayClass.name());
        update(values);
    }

    @Override
    public boolean isInTopGroup() {
        return "1".equals(column("top_group", "0"));
    }

    public void setInTopGroup(boolean inTopGroup) throws MessagingException {
        ContentValues values = new ContentValues();
        values.put("top_group", inTopGroup ? 1 : 0);
        update(values);
    }

    public void setLastUpdate(long time) throws MessagingException {
        ContentValues values = new ContentValues();
        values.put("last_updated", time);
        update(values);
    }

    private int count(String extra) throws MessagingException {
        try (Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM messages WHERE folder_id = ?" + extra,
                new String[] {String.valueOf(getId())})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    @Override
    public int getMessageCount() throws MessagingException {
        return count("");
    }

    @Override
    public int getUnreadMessageCount() throws MessagingException {
        return count(" AND (',' || flags || ',') NOT LIKE '%,SEEN,%'");
    }

    public int getFlaggedMessageCount() throws MessagingException {
        return count(" AND (',' || flags || ',') LIKE '%,FLAGGED,%'");
    }

    private List<LocalMessage> query(String where, String[] args) throws MessagingException {
        List<LocalMessage> messages = new ArrayList<>();
        try (Cursor cursor = db().rawQuery("SELECT " + MESSAGE_COLUMNS + " FROM messages WHERE " + where
                + " ORDER BY date DESC, id DESC", args)) {
            while (cursor.moveToNext()) {
                messages.add(new LocalMessage(this, cursor));
            }
        }
        return messages;
    }

    /** The folder's messages, newest first (headers only; the body loads on first use). */
    public List<LocalMessage> getMessages() throws MessagingException {
        return query("folder_id = ?", new String[] {String.valueOf(getId())});
    }

    /** The message with this uid, or null. */
    public LocalMessage getMessage(String uid) throws MessagingException {
        List<LocalMessage> messages = query("folder_id = ? AND uid = ?", new String[] {String.valueOf(getId()), uid});
        return messages.isEmpty() ? null : messages.get(0);
    }

    /** The uids of the folder's messages. */
    public List<String> getUids() throws MessagingException {
        List<String> uids = new ArrayList<>();
        try (Cursor cursor = db().rawQuery("SELECT uid FROM messages WHERE folder_id = ?",
                new String[] {String.valueOf(getId())})) {
            while (cursor.moveToNext()) {
                uids.add(cursor.getString(0));
            }
        }
        return uids;
    }

    /**
     * Stores a copy of the message in this folder and returns it. A message without uid gets a
     * local uid; a message of this folder with the same uid is replaced.
     */
    public LocalMessage appendMessage(Message message) throws MessagingException {
        String uid = message.getUid() != null ? message.getUid() : LOCAL_UID_PREFIX + UUID.randomUUID();
        byte[] raw = MimeConverter.toRfc822(message);
        return storeRaw(uid, raw, message.getFlags(), message.getInternalDate());
    }

    /** Stores RFC 822 bytes under a uid (replacing a message with that uid) and returns the message. */
    public LocalMessage storeRaw(String uid, byte[] raw, Collection<Flag> flags, Date internalDate)
            throws MessagingException {
        long folderId = requireId();
        LocalMessage parsed = new LocalMessage(this, uid, raw);
        String preview = parsed.getText().replaceAll("\\s+", " ").trim();
        ContentValues values = new ContentValues();
        values.put("folder_id", folderId);
        values.put("uid", uid);
        values.put("subject", parsed.getSubject());
        values.put("sender", parsed.getFrom());
        values.put("to_list", String.join("\n", parsed.getRecipients(Message.RecipientType.TO)));
        values.put("cc_list", String.join("\n", parsed.getRecipients(Message.RecipientType.CC)));
        values.put("bcc_list", String.join("\n", parsed.getRecipients(Message.RecipientType.BCC)));
        values.put("reply_to", parsed.getReplyTo());
        values.put("date", parsed.getSentDate() != null ? parsed.getSentDate().getTime() : System.currentTimeMillis());
        values.put("internal_date", internalDate != null ? internalDate.getTime() : System.currentTimeMillis());
        values.put("message_id", parsed.getMessageId());
        values.put("in_reply_to", parsed.getInReplyTo());
        values.put("refs", parsed.getReferences());
        values.put("flags", LocalMessage.joinFlags(flags));
        values.put("preview", preview.length() > 200 ? preview.substring(0, 200) : preview);
        values.put("size", raw.length);
        values.put("raw", raw);
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            db.delete("messages", "folder_id = ? AND uid = ?", new String[] {String.valueOf(folderId), uid});
            db.insert("messages", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return getMessage(uid);
    }

    /** Moves a message of this folder into another folder of the store (keeping its uid). */
    public LocalMessage moveMessage(LocalMessage message, LocalFolder destination) throws MessagingException {
        if (!destination.exists()) {
            destination.create();
        }
        ContentValues values = new ContentValues();
        values.put("folder_id", destination.getId());
        db().update("messages", values, "id = ?", new String[] {String.valueOf(message.getId())});
        return destination.getMessage(message.getUid());
    }

    /** Gives a stored message another uid (e.g. the one the server gave it after a move). */
    public void changeUid(LocalMessage message, String newUid) throws MessagingException {
        ContentValues values = new ContentValues();
        values.put("uid", newUid);
        db().update("messages", values, "id = ?", new String[] {String.valueOf(message.getId())});
    }

    /** Removes a message from this folder. */
    public void deleteMessage(LocalMessage message) throws MessagingException {
        db().delete("messages", "id = ?", new String[] {String.valueOf(message.getId())});
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocalFolder && ((LocalFolder) o).store == store && ((LocalFolder) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
