package com.facebook.ads.internal.view.e.b;

/**
 * Stand-in for the ad SDK's video event (minified name kept): progress.
 */
public class n extends com.facebook.ads.internal.k.d {
}
