package com.dordalor.mail;

import java.io.Serializable;

/**
 * A sender identity of an account: name, email, signature.
 */
public class Identity implements Serializable {
    public static final long serialVersionUID = 1L;

    private String description;
    private String name;
    private String email;
    private String signature;
    private boolean signatureUse;
    private String replyTo;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean getSignatureUse() {
        return signatureUse;
    }

    public void setSignatureUse(boolean signatureUse) {
        this.signatureUse = signatureUse;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    @Override
    public String toString() {
        return "Identity(" + name + " <" + email + ">)";
    }
}
