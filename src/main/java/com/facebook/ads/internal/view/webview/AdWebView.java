/*
 * Web view for an ad that reports viewability, window visibility, touches and link clicks to a
 * weakly held AdWebViewListener. The constructor first builds a viewabilityChecker with a
 * callback. It then installs a chrome client that swallows console messages and a
 * UrlInterceptClient that gets only weak references to the listener, checker and touchHelper.
 * Touch events feed touchHelper, whose data getTouchData reads and which is attached to
 * intercepted URLs. Window visibility changes drive the checker, and destroy releases the checker,
 * callback and touchHelper before the base destroy.
 */
package com.facebook.ads.internal.view.webview;

import android.content.Context;
import android.support.transition.r;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.facebook.ads.internal.s.a.m;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AdWebView extends com.facebook.ads.internal.s.c.a_2 {
    /**
     * Weak so the view does not keep the listener alive; the callbacks check get() for null before
     * calling it.
     */
    final WeakReference<AdWebViewListener> listener;
    private com.facebook.ads.internal.t.a_2 viewabilityChecker;
    private com.facebook.ads.internal.t.b_2 viewabilityCallback;
    m touchHelper = new m();

    @Override
    protected final WebChromeClient a() {
        return new WebChromeClient() {
            @Override
            public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks each console message as handled, so the page's console
                // output is dropped.
                return true;
            }
        };
    }

    public final void setVisibilityRange(int visibleDuration, int visibleRatio) {
        this.viewabilityChecker.a(visibleDuration);
        this.viewabilityChecker.b(visibleRatio);
    }

    @Override
    protected final WebViewClient b() {
        // Must run after viewabilityChecker is set, since the weak reference is taken from the
        // field's current value.
        return new UrlInterceptClient(this.listener, new WeakReference<>(this.viewabilityChecker), new WeakReference<>(this.touchHelper));
    }

    public final com.facebook.ads.internal.t.a_2 getViewabilityChecker() {
        return this.viewabilityChecker;
    }

    public final Map<String, String> getTouchData() {
        return this.touchHelper.c();
    }

    @Override
    public void destroy() {
        if (this.viewabilityChecker != null) {
            this.viewabilityChecker.b();
            this.viewabilityChecker = null;
        }
        this.viewabilityCallback = null;
        this.touchHelper = null;
        r.a(this);
        super.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.touchHelper.a(event, this, this);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The listener hears every visibility value, including INVISIBLE, before the checker
        // reacts.
        if (this.listener.get() != null) {
            this.listener.get().onVisibilityChanged(visibility);
        }
        if (this.viewabilityChecker != null) {
            // View.INVISIBLE leaves the checker as it is.
            if (visibility == View.VISIBLE) {
                this.viewabilityChecker.a();
            } else if (visibility == View.GONE) {
                this.viewabilityChecker.b();
            }
        }
    }

    public AdWebView(Context context, WeakReference<AdWebViewListener> listener, int logLevel) {
        super(context);
        this.listener = listener;
        this.viewabilityCallback = new com.facebook.ads.internal.t.b_2() {
            @Override
            public final void a() {
                // touchHelper.a() runs before the listener's onViewable on each viewable callback.
                AdWebView.this.touchHelper.a();
                if (AdWebView.this.listener.get() != null) {
                    AdWebView.this.listener.get().onViewable();
                }
            }
        };
        this.viewabilityChecker = new com.facebook.ads.internal.t.a_2(this, logLevel, this.viewabilityCallback);
        setWebChromeClient(a());
        setWebViewClient(b());
        getSettings().setSupportZoom(false);
        // Cached responses are used even when stale.
        getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The bridge receives the listener as it is at construction time, not the weak reference.
        addJavascriptInterface(new AdControlBridge(this, listener.get(), this.viewabilityChecker, (byte) 0), "AdControl");
    }
}
