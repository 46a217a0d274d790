/*
 * Keeps one cached LocalStore per account uuid, each wrapping a SQLite file named after that uuid
 * in the app's database directory. getInstance creates or reuses the store and always calls open,
 * which builds the folders and messages tables and the special folders the first time a file is at
 * version 0. The count, folder and clear methods reach the database through getDatabase, which
 * reopens it when closed, while removeInstance, delete and recreate close it. The static map is
 * guarded by its own lock and the database field by the store's lock.
 */
package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dordalor.mail.Account;
import com.melletix.k9.mail.Folder;
import com.melletix.k9.mail.MessagingException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An account's messages on the device: one SQLite database with folders and messages (each kept
 * as its RFC 822 bytes plus the columns the lists show).
 */
public class LocalStore {
    /**
     * Stores by account uuid; every read and write of this map happens inside synchronized
     * (instances).
     */
    private static final Map<String, LocalStore> instances = new HashMap<>();

    private final Account account;
    private final Context context;
    private final File databaseFile;
    /**
     * Null while closed; open sets it and close clears it, so callers go through getDatabase
     * rather than this field.
     */
    private SQLiteDatabase database;

    private LocalStore(Account account, Context context) {
        this.account = account;
        // Kept as the application context, which getInstance compares to decide whether the cached
        // store still fits.
        this.context = context.getApplicationContext();
        // The file is the uuid plus ".db", e.g. uuid "abc" gives abc.db in the app's database
        // directory.
        this.databaseFile = this.context.getDatabasePath(account.getUuid() + ".db");
    }

    /** The local store of the account, opened (and created with its special folders) on first use. */
    public static LocalStore getInstance(Account account, Context context) throws MessagingException {
        synchronized (instances) {
            LocalStore store = instances.get(account.getUuid());
            // A store made with another application context is replaced by a new one under the
            // same uuid.
            if (store == null || store.context != context.getApplicationContext()) {
                store = new LocalStore(account, context);
                instances.put(account.getUuid(), store);
            }
            // Called on every lookup; it returns at once when the database is already open.
            store.open();
            return store;
        }
    }

    /** Forgets the cached store of a deleted account (closing its database). */
    public static void removeInstance(Account account) {
        synchronized (instances) {
            LocalStore store = instances.remove(account.getUuid());
            if (store != null) {
                store.close();
            }
        }
    }

    public Account getAccount() {
        return account;
    }

    public Context getContext() {
        return context;
    }

    private synchronized void open() throws MessagingException {
        if (database != null && database.isOpen()) {
            return;
        }
        try {
            // The database directory may not exist yet, so the parent is created before SQLite
            // opens the file.
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        } catch (RuntimeException e) {
            // Runtime failures from SQLite surface as the checked MessagingException the callers
            // declare.
            throw new MessagingException("Cannot open local store: " + e.getMessage(), e);
        }
        // A new file has version 0, so tables and special folders are created once per file and
        // setVersion(1) marks that done; IF NOT EXISTS lets the statements run again on a file
        // that has the tables but still version 0.
        if (database.getVersion() < 1) {
            database.execSQL("CREATE TABLE IF NOT EXISTS folders (id INTEGER PRIMARY KEY, name TEXT UNIQUE, "
                    + "display_class TEXT, top_group INTEGER, last_updated INTEGER)");
            database.execSQL("CREATE TABLE IF NOT EXISTS messages (id INTEGER PRIMARY KEY, folder_id INTEGER, "
                    + "uid TEXT, subject TEXT, sender TEXT, to_list TEXT, cc_list TEXT, bcc_list TEXT, "
                    + "reply_to TEXT, date INTEGER, internal_date INTEGER, message_id TEXT, in_reply_to TEXT, "
                    + "refs TEXT, flags TEXT, preview TEXT, size INTEGER, raw BLOB)");
            database.execSQL("CREATE INDEX IF NOT EXISTS msg_folder ON messages (folder_id, uid)");
            database.setVersion(1);
            // Runs after the tables exist, since it inserts into folders.
            createSpecialFolders();
        }
    }

    private void createSpecialFolders() {
        // Only the inbox is first class and in the top group; outbox, drafts, sent and trash get
        // NO_CLASS outside it.
        createFolder(account.getInboxFolderName(), Folder.FolderClass.FIRST_CLASS, true);
        for (String name : new String[] {account.getOutboxFolderName(), account.getDraftsFolderName(),
                account.getSentFolderName(), account.getTrashFolderName()}) {
            createFolder(name, Folder.FolderClass.NO_CLASS, false);
        }
    }

    private synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    synchronized SQLiteDatabase getDatabase() throws MessagingException {
        open();
        return database;
    }

    /**
     * Inserts a folder row with last_updated 0; because name is UNIQUE and the conflict mode is
     * IGNORE, a name already present keeps its row and settings. It uses the database field
     * directly, so the caller must have opened it, as open and createFolders do.
     */
    synchronized long createFolder(String name, Folder.FolderClass displayClass, boolean topGroup) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("display_class", displayClass.name());
        values.put("top_group", topGroup ? 1 : 0);
        values.put("last_updated", 0L);
        return database.insertWithOnConflict("folders", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** A folder of this store by name; it may not exist yet (see LocalFolder.exists/create). */
    public LocalFolder getFolder(String name) {
        return new LocalFolder(this, name);
    }

    /** All folders of the store, by name. */
    public List<LocalFolder> getPersonalNamespaces(boolean forceListAll) throws MessagingException {
        List<LocalFolder> folders = new ArrayList<>();
        // Folders come back sorted by name, each built from its name alone.
        try (Cursor cursor = getDatabase().rawQuery("SELECT name FROM folders ORDER BY name", null)) {
            while (cursor.moveToNext()) {
                folders.add(new LocalFolder(this, cursor.getString(0)));
            }
        }
        return folders;
    }

    /** Creates the folders that do not exist yet. */
    public synchronized void createFolders(List<String> names) throws MessagingException {
        // Opens the database first, since createFolder writes through the field without opening
        // it.
        getDatabase();
        for (String name : names) {
            // The inbox is recognised case-insensitively, e.g. "inbox" for an account inbox named
            // "INBOX" becomes first class and top group; every other name gets NO_CLASS.
            createFolder(name, name.equalsIgnoreCase(account.getInboxFolderName())
                    ? Folder.FolderClass.FIRST_CLASS : Folder.FolderClass.NO_CLASS,
                    name.equalsIgnoreCase(account.getInboxFolderName()));
        }
    }

    private int count(String where) throws MessagingException {
        // where is appended as-is, so it must be empty or start with a space.
        try (Cursor cursor = getDatabase().rawQuery("SELECT COUNT(*) FROM messages" + where, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public int getMessageCount() throws MessagingException {
        return count("");
    }

    public int getUnreadMessageCount() throws MessagingException {
        // Flags are a comma-separated list; wrapping it in commas makes the match whole-word, e.g.
        // "SEEN,FLAGGED" becomes ",SEEN,FLAGGED," which contains ",SEEN,", while a longer name
        // merely ending in SEEN would not match.
        return count(" WHERE (',' || flags || ',') NOT LIKE '%,SEEN,%'");
    }

    public int getFlaggedMessageCount() throws MessagingException {
        return count(" WHERE (',' || flags || ',') LIKE '%,FLAGGED,%'");
    }

    /** Bytes the store takes on the device (database and its journal). */
    public long getSize() {
        // File.length is 0 for a file that does not exist, so only the side files present add to
        // the sum.
        File journal = new File(databaseFile.getPath() + "-journal");
        File wal = new File(databaseFile.getPath() + "-wal");
        return databaseFile.length() + journal.length() + wal.length();
    }

    /** Closes and removes the store's database. */
    public void delete() throws MessagingException {
        synchronized (instances) {
            // Unmaps the cache entry only when it is this store, so a newer store for the same
            // uuid stays cached.
            if (instances.get(account.getUuid()) == this) {
                instances.remove(account.getUuid());
            }
        }
        // The map lock is released before the store lock is taken; the two are never held together
        // here.
        synchronized (this) {
            close();
            SQLiteDatabase.deleteDatabase(databaseFile);
        }
    }

    /** Removes all messages, keeping the folders, and compacts the database. */
    public synchronized void clear() throws MessagingException {
        SQLiteDatabase db = getDatabase();
        db.delete("messages", null, null);
        // VACUUM rewrites the file so the freed space is returned; SQLite refuses it inside a
        // transaction.
        db.execSQL("VACUUM");
    }

    /** Replaces the database with a new, empty one holding only the special folders. */
    public synchronized void recreate() throws MessagingException {
        close();
        SQLiteDatabase.deleteDatabase(databaseFile);
        // The file is gone, so open creates a fresh one at version 0 and rebuilds the tables and
        // special folders.
        open();
    }
}
