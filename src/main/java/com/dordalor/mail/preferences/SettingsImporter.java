/*
 * Parses an XML settings file with the DOM parser and turns it into SharedPreferences entries for
 * global settings and accounts. parse checks the root element and version, and small helpers walk
 * direct children and read trimmed text. getImportStreamContents only lists what the file holds,
 * while importSettings writes global values through K9 and each chosen account through
 * importAccount, which builds keys prefixed by the account uuid. Each public method parses the
 * stream it gets from the start, so listing and importing need two separate streams.
 */
package com.dordalor.mail.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordalor.mail.Account;
import com.dordalor.mail.K9;
import com.dordalor.mail.Preferences;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads and imports a settings file. The format (no passwords):
 * <pre>
 * &lt;settings version="1"&gt;
 *   &lt;global&gt;&lt;value key="measureAccounts"&gt;true&lt;/value&gt;&lt;/global&gt;
 *   &lt;accounts&gt;
 *     &lt;account uuid="..."&gt;
 *       &lt;name&gt;Work&lt;/name&gt;
 *       &lt;incoming-server type="IMAP"&gt;&lt;host/&gt;&lt;port/&gt;&lt;connection-security&gt;NONE&lt;/connection-security&gt;&lt;username/&gt;&lt;/incoming-server&gt;
 *       &lt;outgoing-server type="SMTP"&gt;...same...&lt;/outgoing-server&gt;
 *       &lt;identities&gt;&lt;identity&gt;&lt;name/&gt;&lt;email/&gt;&lt;description/&gt;&lt;signature use="false"/&gt;&lt;/identity&gt;&lt;/identities&gt;
 *       &lt;openpgp-provider&gt;package of the OpenPGP provider app (optional)&lt;/openpgp-provider&gt;
 *     &lt;/account&gt;
 *   &lt;/accounts&gt;
 * &lt;/settings&gt;
 * </pre>
 */
public class SettingsImporter {

    /** What a settings file holds: whether it has global settings, and its accounts. */
    public static class ImportContents {
        /**
         * True when the file has a global element, even an empty one.
         */
        public final boolean globalSettings;
        public final List<AccountDescription> accounts;

        public ImportContents(boolean globalSettings, List<AccountDescription> accounts) {
            this.globalSettings = globalSettings;
            this.accounts = accounts;
        }
    }

    public static class AccountDescription {
        public final String name;
        public final String uuid;

        public AccountDescription(String name, String uuid) {
            this.name = name;
            this.uuid = uuid;
        }
    }

    /** An account of the file and the account it became (a new uuid when not overwritten). */
    public static class AccountDescriptionPair {
        public final AccountDescription original;
        public final AccountDescription imported;
        /**
         * True only when an account with this uuid existed and was replaced.
         */
        public final boolean overwritten;

        public AccountDescriptionPair(AccountDescription original, AccountDescription imported, boolean overwritten) {
            this.original = original;
            this.imported = imported;
            this.overwritten = overwritten;
        }
    }

    public static class ImportResults {
        public final boolean globalSettings;
        public final List<AccountDescriptionPair> importedAccounts;
        /**
         * Accounts whose import threw a RuntimeException; they were left out while the others went
         * on.
         */
        public final List<AccountDescription> erroneousAccounts;

        public ImportResults(boolean globalSettings, List<AccountDescriptionPair> importedAccounts,
                List<AccountDescription> erroneousAccounts) {
            this.globalSettings = globalSettings;
            this.importedAccounts = importedAccounts;
            this.erroneousAccounts = erroneousAccounts;
        }
    }

    private static Element parse(InputStream in) throws SettingsImportExportException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            document = factory.newDocumentBuilder().parse(in);
        } catch (Exception e) {
            throw new SettingsImportExportException("Not a settings file: " + e.getMessage(), e);
        }
        Element root = document.getDocumentElement();
        if (root == null || !"settings".equals(root.getTagName())) {
            throw new SettingsImportExportException("Not a settings file: no <settings> element");
        }
        // A missing version attribute reads as "", so it is rejected too, with an empty version in
        // the message.
        if (!"1".equals(root.getAttribute("version"))) {
            throw new SettingsImportExportException("Unsupported settings file version: " + root.getAttribute("version"));
        }
        return root;
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> result = new ArrayList<>();
        if (parent == null) {
            return result;
        }
        NodeList nodes = parent.getChildNodes();
        // Only direct children count; text and whitespace nodes are skipped, and a null parent
        // gives an empty list so lookups can be chained without null checks.
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node instanceof Element && tag.equals(((Element) node).getTagName())) {
                result.add((Element) node);
            }
        }
        return result;
    }

    private static Element child(Element parent, String tag) {
        List<Element> found = children(parent, tag);
        // The first matching child wins; later duplicates are ignored.
        return found.isEmpty() ? null : found.get(0);
    }

    private static String text(Element parent, String tag) {
        Element element = child(parent, tag);
        if (element == null) {
            return null;
        }
        // Trimmed, with blank text returned as null, so a host element holding only spaces counts
        // as no host.
        String value = element.getTextContent().trim();
        return value.isEmpty() ? null : value;
    }

    private static List<Element> accountElements(Element root) {
        // A file without an accounts element yields no account elements rather than an error.
        return children(child(root, "accounts"), "account");
    }

    /** What the file holds. A file that is not a settings file raises the exception. */
    public static ImportContents getImportStreamContents(InputStream in) throws SettingsImportExportException {
        Element root = parse(in);
        List<AccountDescription> accounts = new ArrayList<>();
        for (Element account : accountElements(root)) {
            String uuid = account.getAttribute("uuid");
            // getAttribute gives "" for a missing attribute; one account without uuid makes the
            // whole listing fail.
            if (uuid.isEmpty()) {
                throw new SettingsImportExportException("Account without uuid");
            }
            // The name may be null when its element is missing or blank.
            accounts.add(new AccountDescription(text(account, "name"), uuid));
        }
        return new ImportContents(child(root, "global") != null, accounts);
    }

    /**
     * Imports the global settings (when asked) and the accounts with the given uuids. An account
     * whose uuid exists already is replaced when overwrite is set, else imported under a new uuid.
     * Passwords are not in the file: the imported accounts have none.
     */
    public static ImportResults importSettings(Context context, InputStream in, boolean globalSettings,
            List<String> accountUuids, boolean overwrite) throws SettingsImportExportException {
        Element root = parse(in);
        Preferences preferences = Preferences.getPreferences(context);
        boolean globalImported = false;
        // Global values are applied only when asked and present; each value is handed to K9 by its
        // key attribute, then K9.save writes all global settings in one committed edit.
        if (globalSettings && child(root, "global") != null) {
            for (Element value : children(child(root, "global"), "value")) {
                K9.setGlobalSetting(value.getAttribute("key"), value.getTextContent().trim());
            }
            SharedPreferences.Editor editor = preferences.getPreferences().edit();
            K9.save(editor);
            editor.commit();
            globalImported = true;
        }
        List<AccountDescriptionPair> imported = new ArrayList<>();
        List<AccountDescription> erroneous = new ArrayList<>();
        for (Element element : accountElements(root)) {
            String uuid = element.getAttribute("uuid");
            // Only uuids the caller chose are imported; a null list imports no accounts.
            if (accountUuids == null || !accountUuids.contains(uuid)) {
                continue;
            }
            AccountDescription original = new AccountDescription(text(element, "name"), uuid);
            try {
                imported.add(importAccount(preferences, element, original, overwrite));
            } catch (RuntimeException e) {
                erroneous.add(original);
            }
        }
        if (!imported.isEmpty()) {
            // Services are turned on only if at least one account was added.
            K9.setServicesEnabled(context);
        }
        return new ImportResults(globalImported, imported, erroneous);
    }

    private static AccountDescriptionPair importAccount(Preferences preferences, Element element,
            AccountDescription original, boolean overwrite) {
        Element incoming = child(element, "incoming-server");
        Element outgoing = child(element, "outgoing-server");
        // Types compare case-insensitively, e.g. "imap" passes; the host must have non-blank text.
        if (incoming == null || !"IMAP".equalsIgnoreCase(incoming.getAttribute("type"))
                || text(incoming, "host") == null) {
            throw new IllegalArgumentException("Account needs an IMAP incoming server");
        }
        if (outgoing == null || !"SMTP".equalsIgnoreCase(outgoing.getAttribute("type"))
                || text(outgoing, "host") == null) {
            throw new IllegalArgumentException("Account needs an SMTP outgoing server");
        }
        Account existing = preferences.getAccount(original.uuid);
        boolean overwritten = existing != null && overwrite;
        // With an existing uuid and overwrite off, the account gets a fresh random uuid and the
        // old one stays; with overwrite on it keeps the uuid and the old account is deleted below;
        // without a match it keeps the file's uuid.
        String uuid = existing == null || overwrite ? original.uuid : UUID.randomUUID().toString();
        String name = original.name;
        SharedPreferences p = preferences.getPreferences();
        SharedPreferences.Editor editor = p.edit();
        // Every account key starts with the uuid and a dot, e.g. "abc.incomingHost".
        String key = uuid + ".";
        editor.putString(key + "description", name);
        editor.putString(key + "incomingHost", text(incoming, "host"));
        // A missing or blank port makes text return null and parseInt throw NumberFormatException,
        // which importSettings records as an erroneous account.
        editor.putInt(key + "incomingPort", Integer.parseInt(text(incoming, "port")));
        // Absent security means NONE.
        editor.putString(key + "incomingSecurity", security(text(incoming, "connection-security")).name());
        editor.putString(key + "incomingUsername", text(incoming, "username"));
        editor.putString(key + "outgoingHost", text(outgoing, "host"));
        editor.putInt(key + "outgoingPort", Integer.parseInt(text(outgoing, "port")));
        editor.putString(key + "outgoingSecurity", security(text(outgoing, "connection-security")).name());
        editor.putString(key + "outgoingUsername", text(outgoing, "username"));
        editor.putString(key + "openPgpProvider", text(element, "openpgp-provider"));
        List<Element> identities = children(child(element, "identities"), "identity");
        // Checked after the puts but before commit, so an account without identities writes
        // nothing.
        if (identities.isEmpty()) {
            throw new IllegalArgumentException("Account needs an identity");
        }
        editor.putInt(key + "identityCount", identities.size());
        for (int i = 0; i < identities.size(); i++) {
            Element identity = identities.get(i);
            // Identity keys carry the index, e.g. "abc.name.0" and "abc.email.0", and
            // identityCount tells how many indexes there are.
            editor.putString(key + "name." + i, text(identity, "name"));
            editor.putString(key + "email." + i, text(identity, "email"));
            editor.putString(key + "identityDescription." + i, text(identity, "description"));
            editor.putString(key + "signature." + i, text(identity, "signature"));
            Element signature = child(identity, "signature");
            // The signature is used only when its use attribute is exactly "true".
            editor.putBoolean(key + "signatureUse." + i, signature != null && "true".equals(signature.getAttribute("use")));
        }
        if (overwritten) {
            // The old account is deleted before the list is read, so the new uuid is appended to
            // the list as that deletion left it.
            preferences.deleteAccount(existing);
        }
        String uuids = p.getString("accountUuids", "");
        // accountUuids is comma-separated, e.g. "a,b" plus "c" gives "a,b,c"; an empty list
        // becomes just "c".
        editor.putString("accountUuids", uuids.isEmpty() ? uuid : uuids + "," + uuid);
        editor.commit();
        // Runs after the commit, so the new keys are stored when the account is reloaded and then
        // saved through Account.
        preferences.reloadAccount(uuid);
        Account account = preferences.getAccount(uuid);
        account.save(preferences);
        return new AccountDescriptionPair(original, new AccountDescription(name, uuid), overwritten);
    }

    private static Account.ConnectionSecurity security(String value) {
        // valueOf needs the exact constant name and throws IllegalArgumentException for any other
        // text, including a different case.
        return value == null ? Account.ConnectionSecurity.NONE : Account.ConnectionSecurity.valueOf(value);
    }
}
