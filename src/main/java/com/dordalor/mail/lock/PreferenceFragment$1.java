/*
 * A Handler tied to a PreferenceFragment: a message whose what is 1 makes it call
 * PreferenceFragment.access$000 with that fragment, and every other what is ignored. The
 * constructor and handleMessage first read the shared static $change. When it is non-null, the
 * call is forwarded through _access$dispatch and the local body is skipped. access$super runs the
 * other way: that object calls it with a method signature string to reach a Handler or Object
 * implementation through the private super$ helpers. Anything thrown on that path leaves through
 * rethrow$ unwrapped.
 */
package com.dordalor.mail.lock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Printer;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * It is built with Handler's no-argument constructor, so it delivers messages on the Looper of the
 * thread that creates it. On a thread without a Looper, construction throws.
 */
public class PreferenceFragment$1 extends Handler {
    /**
     * Every method copies this into a local once, so a single call sees one value even if another
     * thread replaces it mid-call. volatile makes a new value visible to all threads, and null
     * means the code in this class runs as written.
     */
    public static transient volatile IncrementalChange $change = null;
    public static final long serialVersionUID = 0;
    /**
     * The enclosing fragment that handleMessage passes to access$000.
     */
    public final PreferenceFragment this$0;

    public PreferenceFragment$1(PreferenceFragment outer) {
        IncrementalChange change = $change;
        // This is assigned before the $change check, so the field is set on the local path and on
        // the forwarded path alike.
        this.this$0 = outer;
        if (change != null) {
            // Instant Run: let the reloaded class supply and run the constructor body.
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/lock/PreferenceFragment$1;Lcom/dordalor/mail/lock/PreferenceFragment;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, outer, new Object[0]});
            // The first element of the array returned by init$args is itself the argument array
            // for init$body. Its slot 0 is overwritten with this, so the body receives the
            // instance under construction.
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/lock/PreferenceFragment$1;Lcom/dordalor/mail/lock/PreferenceFragment;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    /**
     * This runs on the Handler's Looper thread once for each delivered message.
     */
    public void handleMessage(Message msg) {
        IncrementalChange change = $change;
        if (change != null) {
            // this is sent along with the Message so the replacement can act on this instance. The
            // return below keeps the local switch from running as well.
            change._access$dispatch("handleMessage.(Landroid/os/Message;)V", new Object[]{this, msg});
            return;
        }
        // Only what 1 is acted on. A message with what 0 or 2, for example, falls to default and
        // is consumed with no effect.
        switch (msg.what) {
            case 1:
                PreferenceFragment.access$000(this.this$0);
                return;
            default:
                return;
        }
    }

    // Instant Run: calls a superclass method, chosen by the hash of its signature.
    public static Object access$super(PreferenceFragment$1 target, String name, Object... args) {
        // The catch below takes everything thrown inside the switch and rethrows it unchanged
        // through rethrow$. This covers InstantReloadException from default and checked exceptions
        // such as InterruptedException from wait or CloneNotSupportedException from clone.
        try {
            Object result;
            // name is a full method signature string, and its String.hashCode selects one super$
            // helper. Primitive results are boxed into Boolean or Integer, and void helpers leave
            // result as null.
            switch (name.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -2100490980:
                    // args[0] is handed over as the token unchanged.
                    target.super$removeCallbacksAndMessages(args[0]);
                    result = null;
                    break;
                case -1943593085:
                    {
                        // args[1] is read through Number.longValue, so a boxed Integer 500 and a
                        // Long 500 both become the uptime 500L. The boolean result is boxed
                        // because access$super returns Object.
                        boolean postAtTime = target.super$postAtTime((Runnable) args[0], ((Number) args[1]).longValue());
                        result = new Boolean(postAtTime);
                        break;
                    }
                case -1921215897:
                    {
                        // This is the three-argument form: args[1] is the token object and args[2]
                        // is the uptime, unboxed to long.
                        boolean postAtTime = target.super$postAtTime((Runnable) args[0], args[1], ((Number) args[2]).longValue());
                        result = new Boolean(postAtTime);
                        break;
                    }
                case -1829913693:
                    result = target.super$getLooper();
                    break;
                case -1759533234:
                    {
                        boolean sendEmptyMessageAtTime = target.super$sendEmptyMessageAtTime(((Number) args[0]).intValue(),
                                ((Number) args[1]).longValue());
                        result = new Boolean(sendEmptyMessageAtTime);
                        break;
                    }
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // wait requires the caller to hold this object's monitor, or it throws
                    // IllegalMonitorStateException. An InterruptedException leaves through
                    // rethrow$ as is.
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -842766737:
                    // obtainMessage takes a Message from the shared pool with its target already
                    // set to this Handler.
                    result = target.super$obtainMessage(((Number) args[0]).intValue());
                    break;
                case -756875587:
                    {
                        // Handler.sendMessage returns false when the Looper's queue is quitting,
                        // and that false is what gets boxed here.
                        boolean sendMessage = target.super$sendMessage((Message) args[0]);
                        result = new Boolean(sendMessage);
                        break;
                    }
                case -732574752:
                    result = target.super$obtainMessage();
                    break;
                case -686646420:
                    target.super$removeMessages(((Number) args[0]).intValue());
                    result = null;
                    break;
                case -580870615:
                    {
                        boolean post = target.super$post((Runnable) args[0]);
                        result = new Boolean(post);
                        break;
                    }
                case -430052461:
                    result = target.super$obtainMessage(((Number) args[0]).intValue(), args[1]);
                    break;
                case -99070389:
                    target.super$removeCallbacks((Runnable) args[0], args[1]);
                    result = null;
                    break;
                case 40891567:
                    {
                        boolean sendMessageAtTime = target.super$sendMessageAtTime((Message) args[0],
                                ((Number) args[1]).longValue());
                        result = new Boolean(sendMessageAtTime);
                        break;
                    }
                case 72182663:
                    target.super$dispatchMessage((Message) args[0]);
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 312901767:
                    target.super$dump((Printer) args[0], (String) args[1]);
                    result = null;
                    break;
                case 417794120:
                    target.super$removeMessages(((Number) args[0]).intValue(), args[1]);
                    result = null;
                    break;
                case 459287294:
                    {
                        boolean sendEmptyMessage = target.super$sendEmptyMessage(((Number) args[0]).intValue());
                        result = new Boolean(sendEmptyMessage);
                        break;
                    }
                case 474783820:
                    {
                        boolean sendEmptyMessageDelayed = target.super$sendEmptyMessageDelayed(((Number) args[0]).intValue(),
                                ((Number) args[1]).longValue());
                        result = new Boolean(sendEmptyMessageDelayed);
                        break;
                    }
                case 620931958:
                    {
                        boolean hasMessages = target.super$hasMessages(((Number) args[0]).intValue(), args[1]);
                        result = new Boolean(hasMessages);
                        break;
                    }
                case 655322159:
                    target.super$removeCallbacks((Runnable) args[0]);
                    result = null;
                    break;
                case 673877017:
                    // This reaches Handler's own handleMessage and bypasses the what 1 branch of
                    // the override above.
                    target.super$handleMessage((Message) args[0]);
                    result = null;
                    break;
                case 684780417:
                    {
                        boolean sendMessageAtFrontOfQueue = target.super$sendMessageAtFrontOfQueue((Message) args[0]);
                        result = new Boolean(sendMessageAtFrontOfQueue);
                        break;
                    }
                case 729126170:
                    {
                        boolean hasMessages = target.super$hasMessages(((Number) args[0]).intValue());
                        result = new Boolean(hasMessages);
                        break;
                    }
                case 739937715:
                    // In the four-argument obtainMessage, what, arg1 and arg2 are unboxed to int
                    // and args[3] is passed as obj.
                    result = target.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(),
                            ((Number) args[2]).intValue(), args[3]);
                    break;
                case 794156929:
                    {
                        boolean postDelayed = target.super$postDelayed((Runnable) args[0], ((Number) args[1]).longValue());
                        result = new Boolean(postDelayed);
                        break;
                    }
                case 876961291:
                    {
                        boolean sendMessageDelayed = target.super$sendMessageDelayed((Message) args[0],
                                ((Number) args[1]).longValue());
                        result = new Boolean(sendMessageDelayed);
                        break;
                    }
                case 1115937034:
                    result = target.super$getMessageName((Message) args[0]);
                    break;
                case 1306133805:
                    {
                        boolean postAtFrontOfQueue = target.super$postAtFrontOfQueue((Runnable) args[0]);
                        result = new Boolean(postAtFrontOfQueue);
                        break;
                    }
                case 1403628309:
                    {
                        // The int hash is boxed into an Integer so it fits the Object result.
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1515933839:
                    result = target.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(),
                            ((Number) args[2]).intValue());
                    break;
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    // A name whose hash matches no case ends here. The message carries the name,
                    // its hash and this class's path, and the catch below rethrows the exception
                    // unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/lock/PreferenceFragment$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // At this call site rethrow$ is inferred to throw RuntimeException, so a checked
            // Throwable can leave a method that declares none. The throw keyword is there only
            // because rethrow$ never returns normally, which the language cannot see.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the original throwable is thrown
        // whatever its type. The RuntimeException return type exists only so callers can write
        // throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Handler or Object implementation through super. This lets
     * static access$super reach that implementation even where this class overrides the method.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$removeCallbacksAndMessages(Object token) {
        super.removeCallbacksAndMessages(token);
    }

    private boolean super$postAtTime(Runnable runnable, long uptimeMillis) {
        return super.postAtTime(runnable, uptimeMillis);
    }

    private boolean super$postAtTime(Runnable runnable, Object token, long uptimeMillis) {
        return super.postAtTime(runnable, token, uptimeMillis);
    }

    private Looper super$getLooper() {
        return super.getLooper();
    }

    private boolean super$sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return super.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    /**
     * The Throwable that finalize may throw is declared here and passed on by access$super without
     * wrapping.
     */
    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Message super$obtainMessage(int what) {
        return super.obtainMessage(what);
    }

    private boolean super$sendMessage(Message message) {
        return super.sendMessage(message);
    }

    private Message super$obtainMessage() {
        return super.obtainMessage();
    }

    private void super$removeMessages(int what) {
        super.removeMessages(what);
    }

    private boolean super$post(Runnable runnable) {
        return super.post(runnable);
    }

    private Message super$obtainMessage(int what, Object obj) {
        return super.obtainMessage(what, obj);
    }

    private void super$removeCallbacks(Runnable runnable, Object token) {
        super.removeCallbacks(runnable, token);
    }

    private boolean super$sendMessageAtTime(Message message, long uptimeMillis) {
        return super.sendMessageAtTime(message, uptimeMillis);
    }

    /**
     * Handler.dispatchMessage calls handleMessage virtually when the message has no callback, so
     * this path still reaches the override above rather than Handler's version.
     */
    private void super$dispatchMessage(Message message) {
        super.dispatchMessage(message);
    }

    /**
     * getClass is final in Object, so this returns the runtime class: PreferenceFragment$1 or a
     * subclass.
     */
    private Class super$getClass() {
        return super.getClass();
    }

    /**
     * Handler.dump writes the Handler and its Looper's state to the Printer, with each line
     * prefixed by prefix.
     */
    private void super$dump(Printer printer, String prefix) {
        super.dump(printer, prefix);
    }

    private void super$removeMessages(int what, Object obj) {
        super.removeMessages(what, obj);
    }

    private boolean super$sendEmptyMessage(int what) {
        return super.sendEmptyMessage(what);
    }

    private boolean super$sendEmptyMessageDelayed(int what, long delayMillis) {
        return super.sendEmptyMessageDelayed(what, delayMillis);
    }

    private boolean super$hasMessages(int what, Object obj) {
        return super.hasMessages(what, obj);
    }

    private void super$removeCallbacks(Runnable runnable) {
        super.removeCallbacks(runnable);
    }

    /**
     * Handler.handleMessage has an empty body, so this helper does nothing with the message and
     * never reaches access$000.
     */
    private void super$handleMessage(Message message) {
        super.handleMessage(message);
    }

    private boolean super$sendMessageAtFrontOfQueue(Message message) {
        return super.sendMessageAtFrontOfQueue(message);
    }

    private boolean super$hasMessages(int what) {
        return super.hasMessages(what);
    }

    private Message super$obtainMessage(int what, int arg1, int arg2, Object obj) {
        return super.obtainMessage(what, arg1, arg2, obj);
    }

    private boolean super$postDelayed(Runnable runnable, long delayMillis) {
        return super.postDelayed(runnable, delayMillis);
    }

    private boolean super$sendMessageDelayed(Message message, long delayMillis) {
        return super.sendMessageDelayed(message, delayMillis);
    }

    private String super$getMessageName(Message message) {
        return super.getMessageName(message);
    }

    private boolean super$postAtFrontOfQueue(Runnable runnable) {
        return super.postAtFrontOfQueue(runnable);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private Message super$obtainMessage(int what, int arg1, int arg2) {
        return super.obtainMessage(what, arg1, arg2);
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    /**
     * Neither Handler nor this class implements Cloneable, so Object.clone throws
     * CloneNotSupportedException here, and access$super passes it on unwrapped.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
