package com.facebook.ads.internal.s.c;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the ad SDK's web view base (minified names kept): JavaScript on for the ad page's
 * bridge; a() and b() give the subclass's clients.
 */
public abstract class a_2 extends WebView {
    public a_2(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    protected abstract WebChromeClient a();

    protected abstract WebViewClient b();
}
