/*
 * Base type for rewarded video adapters: getAdType is fixed to REWARDED_VIDEO, and subclasses
 * supply loading and a readiness check.
 */
package com.facebook.ads.internal.adapters;

import android.content.Context;

import com.facebook.ads.internal.types.AdType;

import java.util.Map;

public abstract class RewardedVideoAdapter implements AdAdapter {

  /**
   * Package-private and 0 until setRewardThreshold is called.
   */
  int rewardThreshold;

  @Override
  public final AdType getAdType() {
    return AdType.REWARDED_VIDEO;
  }

  public abstract void loadAd(Context context, RewardedVideoListener rewardedVideoListener, Map<String, Object> map, boolean isCacheOnly);

  public abstract boolean isReady();

  public final void setRewardThreshold(int threshold) {
    this.rewardThreshold = threshold;
  }
}
