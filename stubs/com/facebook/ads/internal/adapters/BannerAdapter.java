package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.types.AdType;

/**
 * Stand-in for the ad SDK's base of banner ad adapters.
 */
public abstract class BannerAdapter implements AdAdapter {

  @Override
  public final AdType getAdType() {
    return AdType.BANNER;
  }
}
