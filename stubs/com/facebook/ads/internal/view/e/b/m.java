package com.facebook.ads.internal.view.e.b;

/**
 * Stand-in for the ad SDK's subscriber to the prepared event (minified name kept).
 */
public abstract class m extends com.facebook.ads.internal.k.f<l> {
    @Override
    public final Class<l> a() {
        return l.class;
    }
}
