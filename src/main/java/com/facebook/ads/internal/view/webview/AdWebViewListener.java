/*
 * Callbacks an AdWebView sends for viewability, window visibility changes and intercepted URL
 * navigations.
 */
package com.facebook.ads.internal.view.webview;

import java.util.Map;

public interface AdWebViewListener {
    void onViewable();

    void onVisibilityChanged(int visibility);

    void onUrlIntercepted(String url, Map<String, String> params);
}
