package com.facebook.ads.internal.adapters;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the ad network's own rewarded video adapter: ready once an ad was loaded.
 */
public class AnRewardedVideoAdapter extends RewardedVideoAdapter {
  private boolean loaded;

  @Override
  public void loadAd(Context context, RewardedVideoListener rewardedVideoListener, Map<String, Object> map, boolean isCacheOnly) {
    loaded = true;
  }

  @Override
  public boolean isReady() {
    return loaded;
  }
}
