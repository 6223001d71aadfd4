package com.facebook.ads.internal.view.e.b;

/**
 * Stand-in for the ad SDK's subscriber to the volume changed event (minified name kept).
 */
public abstract class v extends com.facebook.ads.internal.k.f<u> {
    @Override
    public final Class<u> a() {
        return u.class;
    }
}
