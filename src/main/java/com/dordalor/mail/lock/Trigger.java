package com.dordalor.mail.lock;

import com.android.tools.fd.runtime.IncrementalChange;

/** A trigger event matched against a sequence.
 */
public abstract class Trigger {

    /**
     * When non-null, this hook takes over calls in place of the class's own method bodies.
     */
    public static transient volatile IncrementalChange $change;

    public static final long serialVersionUID = 0L;

    /** Checks if a sequence matches this trigger.
     *
     * @param sequence sequence to match this trigger
     * @return true if the sequence matches, false otherwise
     */
    public abstract boolean matches (String[] sequence);

    /** Returns the trigger type.
     *
     * @return trigger type name
     */
    public abstract String getType ();

}
