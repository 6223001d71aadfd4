package com.facebook.ads.internal.view.e.b;

/**
 * Stand-in for the ad SDK's video event (minified name kept): complete.
 */
public class b_2 extends com.facebook.ads.internal.k.d {
}
