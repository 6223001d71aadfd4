package com.facebook.ads.internal.t;

/**
 * Stand-in for the ad SDK's viewability callback (minified names kept): a() once viewable.
 */
public abstract class b_2 {
    public abstract void a();
}
