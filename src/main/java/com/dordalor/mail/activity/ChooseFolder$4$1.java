/*
 * Sorts folder names without regard to case and uses case-sensitive order only to break ties.
 */
package com.dordalor.mail.activity;

import java.util.Comparator;

public class ChooseFolder$4$1 implements Comparator<String> {
    public final ChooseFolder$4 this$1;

    public ChooseFolder$4$1(ChooseFolder$4 this$1) {
        this.this$1 = this$1;
    }

    public int compare(String s1, String s2) {
        int ignoreCaseResult = s1.compareToIgnoreCase(s2);
        if (ignoreCaseResult != 0) {
            return ignoreCaseResult;
        }
        // For example, "INBOX" and "Inbox" tie when case is ignored, and compareTo then puts
        // "INBOX" first because 'N' sorts before 'n'.
        return s1.compareTo(s2);
    }
}
