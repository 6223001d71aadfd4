package com.facebook.ads.internal.view.e.d;

/**
 * Stand-in for the ad SDK's video view states (minified names kept).
 */
public final class d {
    public static final int a = -1;
    public static final int c = 2;
    public static final int d = 3;
    public static final int e = 4;
    public static final int g = 6;
    public static final int h = 0;
}
