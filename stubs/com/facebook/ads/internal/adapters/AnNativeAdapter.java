package com.facebook.ads.internal.adapters;

/**
 * Stand-in for the ad network's own native adapter.
 */
public class AnNativeAdapter extends NativeAdapter {
}
