/*
 * WebViewClient that turns every navigation in the ad web view into a listener callback with
 * tracking parameters. It holds the listener, viewability checker and touch helper only through
 * weak references. Any SSL error cancels the load.
 */
package com.facebook.ads.internal.view.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.internal.s.a.m;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

final class UrlInterceptClient extends WebViewClient {
    private final WeakReference<com.facebook.ads.internal.t.a_2> viewabilityRef;
    private final WeakReference<m> touchRef;
    private final WeakReference<AdWebViewListener> listenerRef;

    UrlInterceptClient(WeakReference<AdWebViewListener> listenerRef, WeakReference<com.facebook.ads.internal.t.a_2> viewabilityRef, WeakReference<m> touchRef) {
        this.listenerRef = listenerRef;
        this.viewabilityRef = viewabilityRef;
        this.touchRef = touchRef;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Map<String, String> clientTrackingParams = new HashMap<>();
        // Each source is optional: a collected checker or touch helper just leaves its entries
        // out, so the map can be empty.
        if (this.viewabilityRef.get() != null) {
            this.viewabilityRef.get().a(clientTrackingParams);
        }
        if (this.touchRef.get() != null) {
            clientTrackingParams.put("touch", android.a.b.b_2.a(this.touchRef.get().c()));
        }
        if (this.listenerRef.get() != null) {
            this.listenerRef.get().onUrlIntercepted(url, clientTrackingParams);
        }
        // True for every URL, so the web view itself never navigates, even when no listener is
        // left.
        return true;
    }
}
