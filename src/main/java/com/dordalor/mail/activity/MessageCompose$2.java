/*
 * Acts as the WebViewClient for a WebView in MessageCompose. It declines to let the view load any
 * URL itself, because shouldOverrideUrlLoading returns true. Every other callback keeps
 * WebViewClient's own behaviour. The only state is the captured outer activity, which no shown
 * method reads. When the hot-swap runtime sets $change, the constructor and
 * shouldOverrideUrlLoading forward to it. access$super gives a replacement a route to each
 * WebViewClient and Object method through the private super$ helpers, since super calls can only
 * be made from inside this class.
 */
package com.dordalor.mail.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MessageCompose$2 extends WebViewClient {
    public static final long serialVersionUID = 0L;

    /**
     * Stays null unless a hot-swapped version of this class is installed. Volatile so the switch
     * is seen across threads at once.
     */
    public static transient volatile IncrementalChange $change;

    public final MessageCompose this$0;

    public MessageCompose$2(MessageCompose this$0) {
        IncrementalChange change = $change;
        this.this$0 = this$0;
        if (change != null)
        {
            // this is not yet passed to init$args. It is put into bodyArgs[0] before init$body
            // runs, so the replacement constructor body works on this object.
            Object[] initResult = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/MessageCompose$2;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, this$0, new Object[0] });
            Object[] bodyArgs = (Object[]) initResult[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/MessageCompose$2;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        IncrementalChange change = $change;
        if (change != null) {
            // The replacement's answer comes back as a boxed Boolean and is unboxed here, so a
            // null result would throw NullPointerException.
            return ((Boolean)change._access$dispatch("shouldOverrideUrlLoading.(Landroid/webkit/WebView;Ljava/lang/String;)Z", new Object[] { this, view, url })).booleanValue();
        }
        // Returning true tells the WebView that the host app has dealt with the URL, so the view
        // does not navigate. Nothing else happens, so a tapped link simply goes nowhere.
        return true;
    }

    // Constructor chosen by the hot-swap runtime; os[1] names the constructor to run.
    MessageCompose$2(Object[] os, InstantReloadException e) {
        // Only two constructor names are accepted, and each is matched by its hash code.
        String s = (String) os[1];
        switch (s.hashCode()) {
            // This name carries the activity in os[2]. The other accepted name leaves this$0 null.
            case 65046052:
                this.this$0 = (MessageCompose) os[2];
                break;
            case 455228798:
                this.this$0 = null;
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$2"));
        }
    }

    // Lets a hot-swapped implementation call the superclass methods.
    public static Object access$super(MessageCompose$2 o, String s, Object... os) {
        try {
            Object result;
            // Each case unpacks os in the parameter order of its super$ helper, casting objects
            // and converting boxed numbers. Void helpers produce a null result, so every branch
            // returns through the one Object variable.
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1517546125:
                    // The scale factors may arrive as any Number, so floatValue converts them
                    // instead of a direct cast to Float.
                    o.super$onScaleChanged((WebView) os[0], ((Number) os[1]).floatValue(),
                            ((Number) os[2]).floatValue());
                    result = null;
                    break;
                case -1476534391:
                    o.super$onUnhandledInputEvent((WebView) os[0], (InputEvent) os[1]);
                    result = null;
                    break;
                case -1205367566:
                    o.super$onFormResubmission((WebView) os[0], (Message) os[1], (Message) os[2]);
                    result = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case -998903423:
                    o.super$onPageCommitVisible((WebView) os[0], (String) os[1]);
                    result = null;
                    break;
                case -968324284:
                    // The boolean from the helper is boxed so it can travel back as an Object.
                    result = Boolean.valueOf(o.super$shouldOverrideUrlLoading((WebView) os[0], (String) os[1]));
                    break;
                case -931416417:
                    o.super$onReceivedHttpAuthRequest((WebView) os[0], (HttpAuthHandler) os[1], (String) os[2],
                            (String) os[3]);
                    result = null;
                    break;
                case -854664650:
                    o.super$onReceivedHttpError((WebView) os[0], (WebResourceRequest) os[1],
                            (WebResourceResponse) os[2]);
                    result = null;
                    break;
                case -827498937:
                    o.super$onPageStarted((WebView) os[0], (String) os[1], (Bitmap) os[2]);
                    result = null;
                    break;
                case -496040708:
                    o.super$onReceivedSslError((WebView) os[0], (SslErrorHandler) os[1], (SslError) os[2]);
                    result = null;
                    break;
                case 61247803:
                    // The two shouldInterceptRequest overloads have separate cases, so s must tell
                    // them apart by more than the method name. This case takes a String URL, and
                    // the next takes a WebResourceRequest.
                    result = o.super$shouldInterceptRequest((WebView) os[0], (String) os[1]);
                    break;
                case 87689490:
                    result = o.super$shouldInterceptRequest((WebView) os[0], (WebResourceRequest) os[1]);
                    break;
                case 201261558:
                    result = o.super$getClass();
                    break;
                case 300494598:
                    o.super$onReceivedClientCertRequest((WebView) os[0], (ClientCertRequest) os[1]);
                    result = null;
                    break;
                case 367882204:
                    result = Boolean.valueOf(o.super$shouldOverrideKeyEvent((WebView) os[0], (KeyEvent) os[1]));
                    break;
                case 756225189:
                    // This onReceivedError takes an int error code, unboxed with intValue. The
                    // overload with a WebResourceRequest and a WebResourceError has its own case
                    // near the end.
                    o.super$onReceivedError((WebView) os[0], ((Number) os[1]).intValue(), (String) os[2],
                            (String) os[3]);
                    result = null;
                    break;
                case 1027922370:
                    // os[2] is cast to Boolean and auto-unboxed into the boolean parameter, so a
                    // null there throws NullPointerException.
                    o.super$doUpdateVisitedHistory((WebView) os[0], (String) os[1], (Boolean) os[2]);
                    result = null;
                    break;
                case 1368954094:
                    o.super$onReceivedLoginRequest((WebView) os[0], (String) os[1], (String) os[2], (String) os[3]);
                    result = null;
                    break;
                case 1403628309:
                    result = Integer.valueOf(o.super$hashCode());
                    break;
                case 1448541011:
                    o.super$onTooManyRedirects((WebView) os[0], (Message) os[1], (Message) os[2]);
                    result = null;
                    break;
                case 1558055923:
                    o.super$onUnhandledKeyEvent((WebView) os[0], (KeyEvent) os[1]);
                    result = null;
                    break;
                case 1814730534:
                    result = Boolean.valueOf(o.super$equals(os[0]));
                    break;
                case 1835642644:
                    o.super$onPageFinished((WebView) os[0], (String) os[1]);
                    result = null;
                    break;
                case 1990761671:
                    o.super$onLoadResource((WebView) os[0], (String) os[1]);
                    result = null;
                    break;
                case 2025021518:
                    result = o.super$clone();
                    break;
                case 2049823353:
                    o.super$onReceivedError((WebView) os[0], (WebResourceRequest) os[1], (WebResourceError) os[2]);
                    result = null;
                    break;
                // Names not listed above, including methods WebViewClient does not have, stop with
                // an InstantReloadException naming the string, its hash and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$2"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions from helpers such as super$finalize or super$wait leave unchanged
            // through rethrow$, even though access$super declares none.
            throw rethrow$(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the throwable is thrown as it is. The
        // RuntimeException return type exists only for the throw at the call site.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
    }

    private void super$onUnhandledInputEvent(WebView view, InputEvent event) {
        super.onUnhandledInputEvent(view, event);
    }

    private void super$onFormResubmission(WebView view, Message dontResend, Message resend) {
        super.onFormResubmission(view, dontResend, resend);
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    /**
     * Reached only through access$super. It gives WebViewClient's own answer, unlike the override
     * above, which always returns true.
     */
    private boolean super$shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    private void super$onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    private void super$onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    private void super$onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    private void super$onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * The String-URL form of shouldInterceptRequest, selected by its own case in access$super.
     */
    private WebResourceResponse super$shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    private WebResourceResponse super$shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        super.onReceivedClientCertRequest(view, request);
    }

    private boolean super$shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    /**
     * The int-code form of onReceivedError. The request-based overload follows at the end of the
     * class.
     */
    private void super$onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * access$super fills isReload from a Boolean that is unboxed on the way in.
     */
    private void super$doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    private void super$onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private void super$onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    private void super$onUnhandledKeyEvent(WebView view, KeyEvent event) {
        super.onUnhandledKeyEvent(view, event);
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private void super$onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    private void super$onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The request-based overload of onReceivedError, reached from the last named case in
     * access$super.
     */
    private void super$onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
