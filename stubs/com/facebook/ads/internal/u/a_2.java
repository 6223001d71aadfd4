package com.facebook.ads.internal.u;

import android.content.Context;
import android.media.AudioManager;

/**
 * Stand-in for the ad SDK's device checks (minified names kept): whether a call is on.
 */
public final class a_2 {
    public static boolean a(Context context) {
        int mode = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }
}
