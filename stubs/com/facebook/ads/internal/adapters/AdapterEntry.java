package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.types.AdType;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's adapter table. An entry without a class is looked up by class name;
 * the Yahoo one names an adapter that is not bundled.
 */
public final class AdapterEntry {
  final AdPlacement placement;
  final AdType adType;
  final Class<?> adapterClass;
  final String className;

  private AdapterEntry(AdPlacement placement, AdType adType, Class<?> adapterClass, String className) {
    this.placement = placement;
    this.adType = adType;
    this.adapterClass = adapterClass;
    this.className = className;
  }

  static Set<AdapterEntry> getEntries() {
    Set<AdapterEntry> entries = new HashSet<>();
    entries.add(new AdapterEntry(AdPlacement.AN, AdType.BANNER, AnBannerAdapter.class, null));
    entries.add(new AdapterEntry(AdPlacement.AN, AdType.INTERSTITIAL, AnInterstitialAdapter.class, null));
    entries.add(new AdapterEntry(AdPlacement.AN, AdType.NATIVE, AnNativeAdapter.class, null));
    entries.add(new AdapterEntry(AdPlacement.AN, AdType.INSTREAM, AnInstreamAdapter.class, null));
    entries.add(new AdapterEntry(AdPlacement.AN, AdType.REWARDED_VIDEO, AnRewardedVideoAdapter.class, null));
    entries.add(new AdapterEntry(AdPlacement.ADMOB, AdType.BANNER, null, "com.facebook.ads.internal.adapters.AdmobBannerAdapter"));
    entries.add(new AdapterEntry(AdPlacement.YAHOO, AdType.NATIVE, null, "com.facebook.ads.internal.adapters.YahooNativeAdapter"));
    return entries;
  }
}
