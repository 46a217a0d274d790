/*
 * Three fixed modes, declared in the order NONE, HIDE, SHOW.
 */
package com.dordalor.mail.message;

/**
 * How the quoted text of a reply or forward is shown in the compose screen.
 */
public enum QuotedTextMode {
    NONE, HIDE, SHOW
}
