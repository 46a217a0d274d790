/*
 * A Message that is not yet in any folder, so getFolder always returns null.
 */
package com.melletix.k9.mail.internet;

import com.melletix.k9.mail.Folder;
import com.melletix.k9.mail.Message;

/**
 * A message built in memory (e.g. by the compose screen) before it is saved or sent.
 */
public class MimeMessage extends Message {
    @Override
    public Folder getFolder() {
        return null;
    }
}
