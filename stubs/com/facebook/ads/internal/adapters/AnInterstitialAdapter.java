package com.facebook.ads.internal.adapters;

/**
 * Stand-in for the ad network's own interstitial adapter.
 */
public class AnInterstitialAdapter extends InterstitialAdapter {
}
