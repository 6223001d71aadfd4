/*
 * Bridge object that AdWebView exposes to page JavaScript as AdControl; the package-private
 * constructor with an extra byte delegates to the private one.
 */
package com.facebook.ads.internal.view.webview;

public class AdControlBridge {
    private AdControlBridge(AdWebView wv, AdWebViewListener adViewListener, com.facebook.ads.internal.t.a_2 adQualityManager) {
    }

    AdControlBridge(AdWebView wv, AdWebViewListener adViewListener, com.facebook.ads.internal.t.a_2 adQualityManager, byte unused) {
        this(wv, adViewListener, adQualityManager);
    }
}
