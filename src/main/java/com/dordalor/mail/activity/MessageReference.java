package com.dordalor.mail.activity;

import com.dordalor.mail.Account;
import com.dordalor.mail.mailstore.LocalMessage;
import com.melletix.k9.mail.MessagingException;

import java.io.Serializable;

/**
 * Names a message of the local store (account, folder, uid), e.g. in ChooseFolder's result.
 */
public class MessageReference implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String accountUuid;
    public final String folderName;
    public final String uid;

    public MessageReference(String accountUuid, String folderName, String uid) {
        this.accountUuid = accountUuid;
        this.folderName = folderName;
        this.uid = uid;
    }

    /** The message in the account's local store, or null when it is no longer there. */
    public LocalMessage restore(Account account) throws MessagingException {
        return account.getLocalStore().getFolder(folderName).getMessage(uid);
    }
}
