package com.facebook.ads.internal.view.e.d;

import android.content.Context;

/**
 * Stand-in for the ad SDK's other video view (minified names kept): its player library is not
 * served here, so it plays through the MediaPlayer view, muted while a call is on.
 */
public class a_2 extends b_2 {
    public a_2(Context context) {
        super(context);
    }

    public void d(boolean inCall) {
        muted = inCall;
        applyVolume();
    }
}
