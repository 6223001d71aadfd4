package com.facebook.ads.internal.m;

import android.content.Context;

/**
 * Stand-in for the ad SDK's settings (minified names kept): whether its own preferences enable the
 * other video view; off unless set.
 */
public final class a_2 {
    public static final String PREFS = "ad_sdk_settings";
    public static final String OTHER_VIDEO_VIEW = "other_video_view";

    public static boolean a(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(OTHER_VIDEO_VIEW, false);
    }
}
