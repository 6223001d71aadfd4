package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.types.AdType;

/**
 * Stand-in for the ad SDK's base of native ad adapters.
 */
public abstract class NativeAdapter implements AdAdapter {

  @Override
  public final AdType getAdType() {
    return AdType.NATIVE;
  }
}
