package com.facebook.ads.internal.view.e.b;

/**
 * Stand-in for the ad SDK's video event (minified names kept): seek, a() from and b() to, in ms.
 */
public class p extends com.facebook.ads.internal.k.d {
    private final int from, to;

    public p(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public final int a() {
        return from;
    }

    public final int b() {
        return to;
    }
}
