package com.facebook.ads.internal.types;

/**
 * Stand-in for the ad SDK's ad types.
 */
public enum AdType {
    REWARDED_VIDEO, NATIVE, BANNER, INTERSTITIAL, INSTREAM
}
