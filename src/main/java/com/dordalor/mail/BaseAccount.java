package com.dordalor.mail;

/**
 * What the account list shows of an account.
 */
public interface BaseAccount {
    String getUuid();

    String getDescription();

    void setDescription(String description);

    String getEmail();
}
