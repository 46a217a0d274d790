package com.dordalor.mail;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordalor.mail.mailstore.LocalStore;
import com.dordalor.mail.mailstore.StorageManager;
import com.melletix.k9.mail.MessagingException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A mail account, kept in the app's SharedPreferences under keys "<uuid>.<name>": description,
 * colour, identities, the incoming IMAP and outgoing SMTP server, special folder names, folder
 * modes and the OpenPGP provider's package.
 */
public class Account implements BaseAccount {
    /** Which folders a screen shows, by their display class. */
    public enum FolderMode {
        ALL, FIRST_CLASS, FIRST_AND_SECOND_CLASS, NOT_SECOND_CLASS
    }

    /** How a server connection is secured. */
    public enum ConnectionSecurity {
        NONE, STARTTLS_REQUIRED, SSL_TLS_REQUIRED
    }

    public static final String INBOX = "INBOX";
    public static final int DEFAULT_COLOR = 0xff0066cc;

    private final Context context;
    private final String uuid;
    private String description;
    private int color = DEFAULT_COLOR;
    private List<Identity> identities = new ArrayList<>();

    private String incomingHost;
    private int incomingPort = 143;
    private String incomingUsername;
    private String incomingPassword;
    private ConnectionSecurity incomingSecurity = ConnectionSecurity.NONE;
    private String outgoingHost;
    private int outgoingPort = 587;
    private String outgoingUsername;
    private String outgoingPassword;
    private ConnectionSecurity outgoingSecurity = ConnectionSecurity.NONE;

    private String inboxFolderName = INBOX;
    private String outboxFolderName = "Outbox";
    private String draftsFolderName = "Drafts";
    private String sentFolderName = "Sent";
    private String trashFolderName = "Trash";
    private FolderMode folderTargetMode = FolderMode.NOT_SECOND_CLASS;
    private String openPgpProvider;

    /** A new account with a fresh uuid (not saved yet). */
    protected Account(Context context) {
        this.context = context.getApplicationContext();
        this.uuid = UUID.randomUUID().toString();
        Identity identity = new Identity();
        identity.setSignatureUse(false);
        identity.setDescription("");
        identities.add(identity);
    }

    /** The saved account with this uuid. */
    protected Account(Preferences preferences, String uuid) {
        this.context = preferences.getContext();
        this.uuid = uuid;
        load(preferences.getPreferences());
    }

    private String key(String name) {
        return uuid + "." + name;
    }

    private synchronized void load(SharedPreferences p) {
        description = p.getString(key("description"), null);
        color = p.getInt(key("chipColor"), DEFAULT_COLOR);
        incomingHost = p.getString(key("incomingHost"), null);
        incomingPort = p.getInt(key("incomingPort"), 143);
        incomingUsername = p.getString(key("incomingUsername"), null);
        incomingPassword = p.getString(key("incomingPassword"), null);
        incomingSecurity = ConnectionSecurity.valueOf(p.getString(key("incomingSecurity"), "NONE"));
        outgoingHost = p.getString(key("outgoingHost"), null);
        outgoingPort = p.getInt(key("outgoingPort"), 587);
        outgoingUsername = p.getString(key("outgoingUsername"), null);
        outgoingPassword = p.getString(key("outgoingPassword"), null);
        outgoingSecurity = ConnectionSecurity.valueOf(p.getString(key("outgoingSecurity"), "NONE"));
        inboxFolderName = p.getString(key("inboxFolderName"), INBOX);
        outboxFolderName = p.getString(key("outboxFolderName"), "Outbox");
        draftsFolderName = p.getString(key("draftsFolderName"), "Drafts");
        sentFolderName = p.getString(key("sentFolderName"), "Sent");
        trashFolderName = p.getString(key("trashFolderName"), "Trash");
        folderTargetMode = FolderMode.valueOf(p.getString(key("folderTargetMode"), "NOT_SECOND_CLASS"));
        openPgpProvider = p.getString(key("openPgpProvider"), null);
        identities = new ArrayList<>();
        int count = p.getInt(key("identityCount"), 0);
        for (int i = 0; i < count; i++) {
            Identity identity = new Identity();
            identity.setName(p.getString(key("name." + i), null));
            identity.setEmail(p.getString(key("email." + i), null));
            identity.setSignature(p.getString(key("signature." + i), null));
            identity.setSignatureUse(p.getBoolean(key("signatureUse." + i), false));
            identity.setDescription(p.getString(key("identityDescription." + i), null));
            identity.setReplyTo(p.getString(key("replyTo." + i), null));
            identities.add(identity);
        }
        if (identities.isEmpty()) {
            identities.add(new Identity());
        }
    }

    /** Writes this account to the preferences and lists it among the accounts. */
    public synchronized void save(Preferences preferences) {
        SharedPreferences p = preferences.getPreferences();
        SharedPreferences.Editor editor = p.edit();
        String uuids = p.getString("accountUuids", "");
        if (!(("," + uuids + ",").contains("," + uuid + ","))) {
            editor.putString("accountUuids", uuids.isEmpty() ? uuid : uuids + "," + uuid);
        }
        editor.putString(key("description"), description);
        editor.putInt(key("chipColor"), color);
        editor.putString(key("incomingHost"), incomingHost);
        editor.putInt(key("incomingPort"), incomingPort);
        editor.putString(key("incomingUsername"), incomingUsername);
        editor.putString(key("incomingPassword"), incomingPassword);
        editor.putString(key("incomingSecurity"), incomingSecurity.name());
        editor.putString(key("outgoingHost"), outgoingHost);
        editor.putInt(key("outgoingPort"), outgoingPort);
        editor.putString(key("outgoingUsername"), outgoingUsername);
        editor.putString(key("outgoingPassword"), outgoingPassword);
        editor.putString(key("outgoingSecurity"), outgoingSecurity.name());
        editor.putString(key("inboxFolderName"), inboxFolderName);
        editor.putString(key("outboxFolderName"), outboxFolderName);
        editor.putString(key("draftsFolderName"), draftsFolderName);
        editor.putString(key("sentFolderName"), sentFolderName);
        editor.putString(key("trashFolderName"), trashFolderName);
        editor.putString(key("folderTargetMode"), folderTargetMode.name());
        editor.putString(key("openPgpProvider"), openPgpProvider);
        int oldCount = p.getInt(key("identityCount"), 0);
        for (int i = identities.size(); i < oldCount; i++) {
            for (String name : new String[] {"name.", "email.", "signature.", "signatureUse.",
                    "identityDescription.", "replyTo."}) {
                editor.remove(key(name + i));
            }
        }
        editor.putInt(key("identityCount"), identities.size());
        for (int i = 0; i < identities.size(); i++) {
            Identity identity = identities.get(i);
            editor.putString(key("name." + i), identity.getName());
            editor.putString(key("email." + i), identity.getEmail());
            editor.putString(key("signature." + i), identity.getSignature());
            editor.putBoolean(key("signatureUse." + i), identity.getSignatureUse());
            editor.putString(key("identityDescription." + i), identity.getDescription());
            editor.putString(key("replyTo." + i), identity.getReplyTo());
        }
        editor.commit();
    }

    /** Removes this account's keys and its entry in the account list. */
    synchronized void remove(SharedPreferences p) {
        SharedPreferences.Editor editor = p.edit();
        List<String> kept = new ArrayList<>();
        for (String other : p.getString("accountUuids", "").split(",")) {
            if (!other.isEmpty() && !other.equals(uuid)) {
                kept.add(other);
            }
        }
        editor.putString("accountUuids", String.join(",", kept));
        for (String name : p.getAll().keySet()) {
            if (name.startsWith(uuid + ".")) {
                editor.remove(name);
            }
        }
        editor.commit();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public synchronized String getDescription() {
        return description != null ? description : getEmail();
    }

    @Override
    public synchronized void setDescription(String description) {
        this.description = description;
    }

    @Override
    public synchronized String getEmail() {
        return identities.get(0).getEmail();
    }

    public synchronized void setEmail(String email) {
        identities.get(0).setEmail(email);
    }

    public synchronized String getName() {
        return identities.get(0).getName();
    }

    public synchronized void setName(String name) {
        identities.get(0).setName(name);
    }

    public synchronized int getColor() {
        return color;
    }

    public synchronized void setColor(int color) {
        this.color = color;
    }

    public synchronized List<Identity> getIdentities() {
        return identities;
    }

    public synchronized void setIdentities(List<Identity> identities) {
        this.identities = new ArrayList<>(identities);
        if (this.identities.isEmpty()) {
            this.identities.add(new Identity());
        }
    }

    public synchronized Identity getIdentity(int index) {
        if (index >= 0 && index < identities.size()) {
            return identities.get(index);
        }
        throw new IllegalArgumentException("Identity with index " + index + " not found");
    }

    /** The identity whose email equals the given address (ignoring case), or null. */
    public synchronized Identity findIdentity(String email) {
        for (Identity identity : identities) {
            if (identity.getEmail() != null && identity.getEmail().equalsIgnoreCase(email)) {
                return identity;
            }
        }
        return null;
    }

    public synchronized String getIncomingHost() {
        return incomingHost;
    }

    public synchronized void setIncomingHost(String incomingHost) {
        this.incomingHost = incomingHost;
    }

    public synchronized int getIncomingPort() {
        return incomingPort;
    }

    public synchronized void setIncomingPort(int incomingPort) {
        this.incomingPort = incomingPort;
    }

    public synchronized String getIncomingUsername() {
        return incomingUsername;
    }

    public synchronized void setIncomingUsername(String incomingUsername) {
        this.incomingUsername = incomingUsername;
    }

    public synchronized String getIncomingPassword() {
        return incomingPassword;
    }

    public synchronized void setIncomingPassword(String incomingPassword) {
        this.incomingPassword = incomingPassword;
    }

    public synchronized ConnectionSecurity getIncomingSecurity() {
        return incomingSecurity;
    }

    public synchronized String getOutgoingHost() {
        return outgoingHost;
    }

    public synchronized void setOutgoingHost(String outgoingHost) {
        this.outgoingHost = outgoingHost;
    }

    public synchronized int getOutgoingPort() {
        return outgoingPort;
    }

    public synchronized void setOutgoingPort(int outgoingPort) {
        this.outgoingPort = outgoingPort;
    }

    public synchronized String getOutgoingUsername() {
        return outgoingUsername;
    }

    public synchronized String getOutgoingPassword() {
        return outgoingPassword;
    }

    public synchronized void setOutgoingPassword(String outgoingPassword) {
        this.outgoingPassword = outgoingPassword;
    }

    public synchronized ConnectionSecurity getOutgoingSecurity() {
        return outgoingSecurity;
    }

    public synchronized String getInboxFolderName() {
        return inboxFolderName;
    }

    public synchronized String getOutboxFolderName() {
        return outboxFolderName;
    }

    public synchronized String getDraftsFolderName() {
        return draftsFolderName;
    }

    public synchronized String getSentFolderName() {
        return sentFolderName;
    }

    public synchronized String getTrashFolderName() {
        return trashFolderName;
    }

    /** Folders kept only on the device: never removed by a folder list refresh. */
    public synchronized boolean isSpecialFolder(String name) {
        return name.equalsIgnoreCase(inboxFolderName) || name.equals(outboxFolderName)
                || name.equals(draftsFolderName) || name.equals(sentFolderName) || name.equals(trashFolderName);
    }

    public synchronized FolderMode getFolderTargetMode() {
        return folderTargetMode;
    }

    public synchronized void setFolderTargetMode(FolderMode mode) {
        this.folderTargetMode = mode;
    }

    /** Package of the OpenPGP provider app, or null when none is named. */
    public synchronized String getOpenPgpProvider() {
        return openPgpProvider;
    }

    public synchronized boolean isOpenPgpProviderConfigured() {
        return openPgpProvider != null && !openPgpProvider.isEmpty();
    }

    public String getLocalStorageProviderId() {
        return StorageManager.DEFAULT_PROVIDER_ID;
    }

    /** The account's local store (created on first use). */
    public LocalStore getLocalStore() throws MessagingException {
        return LocalStore.getInstance(this, context);
    }

    /** Whether the storage holding the local store is mounted. */
    public boolean isAvailable(Context context) {
        return StorageManager.getInstance(context).isReady(getLocalStorageProviderId());
    }

    /** Counts of the local store; size only when K9.measureAccounts() is on. */
    public AccountStats getStats(Context context) throws MessagingException {
        AccountStats stats = new AccountStats();
        stats.available = isAvailable(context);
        if (!stats.available) {
            return stats;
        }
        LocalStore store = getLocalStore();
        if (K9.measureAccounts()) {
            stats.size = store.getSize();
        }
        stats.unreadMessageCount = store.getUnreadMessageCount();
        stats.flaggedMessageCount = store.getFlaggedMessageCount();
        stats.messageCount = store.getMessageCount();
        return stats;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Account && ((Account) o).uuid.equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        return getDescription();
    }
}
