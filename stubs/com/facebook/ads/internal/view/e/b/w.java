package com.facebook.ads.internal.view.e.b;

/**
 * Stand-in for the ad SDK's video event (minified name kept): attached to window.
 */
public class w extends com.facebook.ads.internal.k.d {
}
