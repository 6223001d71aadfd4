package com.facebook.ads.internal.k;

import android.util.Log;

/**
 * Stand-in for the ad SDK's error report (minified names kept): the throwable's trace and an
 * optional note.
 */
public final class a_2 {
    public static String a(Throwable throwable, String note) {
        return (note == null ? "" : note + "\n") + Log.getStackTraceString(throwable);
    }
}
