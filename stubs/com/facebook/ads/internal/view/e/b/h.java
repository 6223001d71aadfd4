package com.facebook.ads.internal.view.e.b;

/**
 * Stand-in for the ad SDK's video event (minified name kept): pause.
 */
public class h extends com.facebook.ads.internal.k.d {
}
