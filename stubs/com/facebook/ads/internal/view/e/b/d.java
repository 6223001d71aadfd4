package com.facebook.ads.internal.view.e.b;

/**
 * Stand-in for the ad SDK's video event (minified name kept): stop (idle).
 */
public class d extends com.facebook.ads.internal.k.d {
}
