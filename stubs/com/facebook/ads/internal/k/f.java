package com.facebook.ads.internal.k;

/**
 * Stand-in for the ad SDK's event subscriber (minified names kept): a() the event class it wants,
 * a(d) receives one.
 */
public abstract class f<T extends d> {
    public abstract Class<T> a();

    public abstract void a(d event);
}
