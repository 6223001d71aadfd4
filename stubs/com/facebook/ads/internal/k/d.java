package com.facebook.ads.internal.k;

/**
 * Stand-in for the ad SDK's event base (minified name kept).
 */
public abstract class d {
}
