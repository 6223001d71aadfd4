package com.facebook.ads.internal.view.e.b;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the ad SDK's video event (minified name kept): a touch on the player.
 */
public class s extends com.facebook.ads.internal.k.d {
    public final View view;
    public final MotionEvent event;

    public s(View view, MotionEvent event) {
        this.view = view;
        this.event = event;
    }
}
