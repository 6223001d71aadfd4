package com.facebook.ads.internal.view.e.b;

/**
 * Stand-in for the ad SDK's video event (minified name kept): play.
 */
public class j extends com.facebook.ads.internal.k.d {
}
