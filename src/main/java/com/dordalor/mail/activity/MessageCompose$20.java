/*
 * Builds three int tables once, at class load. They turn enum ordinals into small case numbers for
 * switches over QuotedTextMode, MessageCompose.WaitingAction and MessageCompose.Action. Each table
 * is sized by its enum's values() length and filled one constant at a time in the static block. A
 * constant missing at run time raises NoSuchFieldError, which is caught so the rest of the table
 * still fills and that slot stays 0. The class holds no instance state, and its only constructor
 * serves the hot-swap runtime. access$super and the super$ helpers give a replacement the Object
 * methods.
 */
package com.dordalor.mail.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.message.QuotedTextMode;

public class MessageCompose$20 {
    public static final long serialVersionUID = 0L;

    /**
     * Set only by the hot-swap runtime. No method in this class reads it, because the class has no
     * instance methods of its own to redirect.
     */
    public static transient volatile IncrementalChange $change;

    // Ordinal-to-case tables for the enum switches in MessageCompose.
    public static final int[] $SwitchMap$com$dordalor$mail$message$QuotedTextMode = new int[QuotedTextMode.values().length];
    /**
     * Blank final fields, each assigned exactly once in the static block before any of its slots
     * are written.
     */
    public static final int[] $SwitchMap$com$dordalor$mail$activity$MessageCompose$WaitingAction;
    public static final int[] $SwitchMap$com$dordalor$mail$activity$MessageCompose$Action;

    static {
        try {
            // For example, the slot at NONE's ordinal gets 1, so a switch reading this table for
            // NONE takes its first case. HIDE and SHOW get 2 and 3.
            $SwitchMap$com$dordalor$mail$message$QuotedTextMode[QuotedTextMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dordalor$mail$message$QuotedTextMode[QuotedTextMode.HIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dordalor$mail$message$QuotedTextMode[QuotedTextMode.SHOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from values(), so each constant has a slot whatever its ordinal.
        $SwitchMap$com$dordalor$mail$activity$MessageCompose$WaitingAction = new int[MessageCompose.WaitingAction.values().length];
        try {
            $SwitchMap$com$dordalor$mail$activity$MessageCompose$WaitingAction[MessageCompose.WaitingAction.SEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dordalor$mail$activity$MessageCompose$WaitingAction[MessageCompose.WaitingAction.SAVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dordalor$mail$activity$MessageCompose$WaitingAction[MessageCompose.WaitingAction.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Five Action constants are numbered 1 to 5 in the order listed. Any constant not named
        // here keeps 0 and reaches no listed case.
        $SwitchMap$com$dordalor$mail$activity$MessageCompose$Action = new int[MessageCompose.Action.values().length];
        try {
            $SwitchMap$com$dordalor$mail$activity$MessageCompose$Action[MessageCompose.Action.REPLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dordalor$mail$activity$MessageCompose$Action[MessageCompose.Action.REPLY_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dordalor$mail$activity$MessageCompose$Action[MessageCompose.Action.FORWARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dordalor$mail$activity$MessageCompose$Action[MessageCompose.Action.COMPOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dordalor$mail$activity$MessageCompose$Action[MessageCompose.Action.EDIT_DRAFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }

    // Constructor chosen by the hot-swap runtime; os[1] names the constructor to run.
    MessageCompose$20(Object[] os, InstantReloadException e) {
        // Only one constructor name is accepted, and it assigns nothing because the class has no
        // instance fields.
        String s = (String) os[1];
        switch (s.hashCode()) {
            case -1968665286:
                return;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$20"));
        }
    }

    // Lets a hot-swapped implementation call the superclass methods.
    public static Object access$super(MessageCompose$20 o, String s, Object... os) {
        try {
            Object result;
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = o.super$getClass();
                    break;
                case 1403628309:
                    result = Integer.valueOf(o.super$hashCode());
                    break;
                case 1814730534:
                    result = Boolean.valueOf(o.super$equals(os[0]));
                    break;
                case 2025021518:
                    result = o.super$clone();
                    break;
                default:
                    // Any name other than the Object methods above ends with an
                    // InstantReloadException naming the string, its hash and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$20"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Whatever the helper threw, checked or not, propagates unchanged through rethrow$.
            throw rethrow$(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no wrapping happens. Callers write throw
        // rethrow$(...) only to satisfy the compiler.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        // Object.clone throws CloneNotSupportedException here, since this class does not implement
        // Cloneable.
        return super.clone();
    }
}
