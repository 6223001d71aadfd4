package com.facebook.ads.internal.adapters;

/**
 * Stand-in for a mediated network's banner adapter, registered by class name.
 */
public class AdmobBannerAdapter extends BannerAdapter {
}
