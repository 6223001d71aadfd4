package com.facebook.ads.internal.k;

import android.util.Log;

/**
 * Stand-in for the ad SDK's error reporter (minified names kept): logs the report.
 */
public final class c {
    public static void a(String report) {
        Log.e("AdErrorReport", report);
    }
}
