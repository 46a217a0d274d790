/*
 * Abstract read-only view that subclasses fill in; toString returns getName, so a folder prints as
 * its name. LocalStore saves FolderClass values by name in its display_class column.
 */
package com.melletix.k9.mail;

/**
 * A mail folder as the screens see it: its name, its display class and whether it is shown in the
 * top group.
 */
public abstract class Folder {
    public enum FolderClass {
        NO_CLASS, INHERITED, FIRST_CLASS, SECOND_CLASS
    }

    public abstract String getName();

    public abstract FolderClass getDisplayClass();

    public abstract boolean isInTopGroup();

    public abstract int getMessageCount() throws MessagingException;

    public abstract int getUnreadMessageCount() throws MessagingException;

    @Override
    public String toString() {
        return getName();
    }
}
