/*
 * Checked exception for settings files that cannot be parsed or imported; SettingsImporter keeps
 * parser failures as its cause.
 */
package com.dordalor.mail.preferences;

/**
 * A settings file that cannot be read or imported; the message says why.
 */
public class SettingsImportExportException extends Exception {
    public static final long serialVersionUID = 1L;

    public SettingsImportExportException(String message) {
        super(message);
    }

    public SettingsImportExportException(String message, Throwable cause) {
        super(message, cause);
    }
}
