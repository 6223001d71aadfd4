/*
 * Adapts the request-object form of shouldInterceptRequest to the base client's string-URL
 * interceptRequest, passing the request headers along unchanged.
 */
package com.google.android.gms.internal;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.facebook.ads.internal.view.webview.AdWebView;

@ClassMarker
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class LollipopWebViewClient extends BaseWebViewClient {
    public LollipopWebViewClient(AdWebView adWebView, boolean flag) {
        super(adWebView, flag);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // A null request, or one without a URL, yields null, which lets the WebView load the
        // resource itself.
        return request != null && request.getUrl() != null?this.interceptRequest(webView, request.getUrl().toString(), request.getRequestHeaders()):null;
    }
}
