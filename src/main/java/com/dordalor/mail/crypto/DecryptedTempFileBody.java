/*
 * Holds a message body in a temporary file: a writer first gets a stream from getOutputStream,
 * which creates a new file in the given directory and remembers it, and later calls read that same
 * file back through getInputStream, writeTo, getSize and getFile. The encoding is fixed when the
 * object is built and cannot be changed through setEncoding. Each accessor and stream method first
 * checks the static $change hook and, when it is set, hands the call with its arguments to
 * hot-swapped code instead of running its own body; access$super and init$1 let that code reach
 * the superclass methods and the constructor.
 */
package com.dordalor.mail.crypto;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.melletix.k9.mail.MessagingException;
import com.melletix.k9.mail.internet.RawDataBody;
import com.melletix.k9.mail.internet.SizeAware;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

public class DecryptedTempFileBody implements RawDataBody, SizeAware {
    /**
     * When non-null, it replaces each method's own body: the call is forwarded with a signature
     * string and an argument array whose first element is this instance. Each method reads it once
     * into a local, so a change between the check and the use cannot split one call.
     */
    public static transient volatile IncrementalChange $change;

    public static final long serialVersionUID = 0;
    /**
     * Directory where getOutputStream creates the temp file; if it is null, File.createTempFile
     * uses the system default temp directory.
     */
    private File tempDirectory;
    /**
     * Stays null until getOutputStream runs; getInputStream, writeTo, getSize and getFile all read
     * it, so getOutputStream must be called first.
     */
    private File file;
    private String encoding;


    public DecryptedTempFileBody(String encoding, File tempDirectory) {
        init$0(encoding, tempDirectory);
    }

    /**
     * Used by hot-swapped code that picks its own constructor; the array carries that choice as a
     * signature string at index 1.
     */
    DecryptedTempFileBody(Object[] os, InstantReloadException e) {
        init$1(os, e);
    }

    public String getEncoding() {
        IncrementalChange change = $change;
        return change != null ? (String) change._access$dispatch("getEncoding.()Ljava/lang/String;", new Object[]{this}) : this.encoding;
    }

    /**
     * Without a hook this always throws, so the encoding passed to the constructor is the only one
     * the body ever reports.
     */
    public void setEncoding(String encoding) throws MessagingException {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setEncoding.(Ljava/lang/String;)V", new Object[]{this, encoding});
            return;
        }
        throw new RuntimeException("Not supported");
    }

    public OutputStream getOutputStream() throws IOException {
        IncrementalChange change = $change;
        if (change != null) {
            return (OutputStream) change._access$dispatch("getOutputStream.()Ljava/io/OutputStream;", new Object[]{this});
        }
        // Each call makes a new file with the "decrypted" prefix and, because the suffix is null,
        // the default ".tmp" suffix; it then repoints the field, so later reads see only the
        // latest file.
        this.file = File.createTempFile("decrypted", null, this.tempDirectory);
        return new FileOutputStream(this.file);
    }

    public InputStream getInputStream() throws MessagingException {
        IncrementalChange change = $change;
        if (change != null) {
            return (InputStream) change._access$dispatch("getInputStream.()Ljava/io/InputStream;", new Object[]{this});
        }
        try {
            // An open failure, such as a missing file, is wrapped in MessagingException so callers
            // of the body interface deal with one exception type.
            return new FileInputStream(this.file);
        } catch (IOException e) {
            throw new MessagingException("Unable to open body", e);
        }
    }

    public void writeTo(OutputStream out) throws IOException, MessagingException {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("writeTo.(Ljava/io/OutputStream;)V", new Object[]{this, out});
            return;
        }
        // A fresh stream is opened on each call, so writeTo can be repeated; the finally block
        // closes it even when the copy fails, while out is left open for the caller.
        InputStream in = getInputStream();
        try {
            IOUtils.copy(in, out);
        } finally {
            in.close();
        }
    }

    public long getSize() {
        IncrementalChange change = $change;
        // File.length returns 0 for a file that does not exist, so a deleted temp file reports
        // size zero instead of failing.
        return change != null ? ((Number) change._access$dispatch("getSize.()J", new Object[]{this})).longValue() : this.file.length();
    }

    public File getFile() {
        IncrementalChange change = $change;
        return change != null ? (File) change._access$dispatch("getFile.()Ljava/io/File;", new Object[]{this}) : this.file;
    }

    // Routes calls on the superclass's methods for hot-swapped code.
    public static Object access$super(DecryptedTempFileBody body, String s, Object... os) {
        try {
            Object o;
            // The superclass method is picked by the hash code of the signature string s; an
            // unknown string ends in InstantReloadException, which names the string, its hash and
            // this class.
            switch (s.hashCode()) {
                case -2128160755:
                    o = body.super$toString();
                    break;
                case -1554832987:
                    body.super$finalize();
                    o = null;
                    break;
                case -1021472056:
                    body.super$wait(((Number) os[0]).longValue());
                    o = null;
                    break;
                case 201261558:
                    o = body.super$getClass();
                    break;
                case 1403628309: {
                    int hashCode = body.super$hashCode();
                    // Primitive results are boxed because the dispatcher returns Object.
                    o = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = body.super$equals(os[0]);
                    o = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    o = body.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/crypto/DecryptedTempFileBody"));
            }
            return o;
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked exceptions from finalize, wait or clone pass through unchanged
            // without this method declaring them.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * With a hook, it asks the hook for arguments, runs the constructor the hook names through
     * init$1, then passes this object to the hook's init$body; otherwise it just stores both
     * fields.
     */
    private void init$0(String encoding, File tempDirectory) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/crypto/DecryptedTempFileBody;Ljava/lang/String;Ljava/io/File;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, encoding, tempDirectory, new Object[0]});
            Object[] bodyArgs = (Object[]) args[0];
            init$1(args, null);
            // Slot 0 of the body arguments is filled only after init$1, so the hook's body code
            // acts on this instance.
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/crypto/DecryptedTempFileBody;Ljava/lang/String;Ljava/io/File;[Ljava/lang/Object;)V", bodyArgs);
        } else {
            this.encoding = encoding;
            this.tempDirectory = tempDirectory;
        }
    }

    // Runs the constructor chosen by the hot-swapped code.
    private void init$1(Object[] os, InstantReloadException e) {
        String s = (String) os[1];
        // One known signature needs no further setup here; the other reruns init$0 with the
        // encoding and directory taken from slots 2 and 3.
        switch (s.hashCode()) {
            case -1968665286:
                break;
            case 2090089912:
                init$0((String) os[2], (File) os[3]);
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/crypto/DecryptedTempFileBody"));
        }
    }

    /**
     * T is erased at runtime, so any Throwable is thrown as it is, while the compiler sees only T
     * declared; the RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These wrappers expose Object's own methods to access$super, bypassing any override in this
     * class.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
