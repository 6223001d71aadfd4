package com.google.android.gms.internal;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.internal.view.webview.AdWebView;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Play services' web view client: with the flag set, it fetches its own web view's
 * requests itself, with the request's headers; otherwise the WebView loads them.
 */
public class BaseWebViewClient extends WebViewClient {
    private final AdWebView adWebView;
    private final boolean intercept;

    public BaseWebViewClient(AdWebView adWebView, boolean intercept) {
        this.adWebView = adWebView;
        this.intercept = intercept;
    }

    /**
     * The response with the fetched body, or null when not intercepted or the fetch fails.
     */
    protected final WebResourceResponse interceptRequest(WebView webView, String url, Map<String, String> headers) {
        if (!intercept || webView != adWebView) {
            return null;
        }
        try {
            URLConnection connection = new URL(url).openConnection();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            return new WebResourceResponse(connection.getContentType(), connection.getContentEncoding(), connection.getInputStream());
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return interceptRequest(webView, url, Collections.<String, String>emptyMap());
    }
}
