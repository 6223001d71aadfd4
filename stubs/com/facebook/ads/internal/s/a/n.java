package com.facebook.ads.internal.s.a;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's view helper (minified names kept): sets a background.
 */
public final class n {
    public static void a(ViewGroup viewGroup, Drawable background) {
        viewGroup.setBackground(background);
    }
}
