package com.facebook.ads.internal.view.e.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's plugin that is a view laid over the player (minified name kept).
 */
public abstract class c extends View implements b_2 {
    public c(Context context) {
        super(context);
    }
}
