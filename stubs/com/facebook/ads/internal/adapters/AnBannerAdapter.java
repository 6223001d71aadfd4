package com.facebook.ads.internal.adapters;

/**
 * Stand-in for the ad network's own banner adapter.
 */
public class AnBannerAdapter extends BannerAdapter {
}
