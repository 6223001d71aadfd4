package com.facebook.ads.internal.adapters;

/**
 * Stand-in for the ad SDK's rewarded video callbacks.
 */
public interface RewardedVideoListener {
  void onRewardedVideoCompleted();

  void onRewardedVideoError(RewardedVideoAdapter adapter);

  void onAdClicked();

  void onRewardedVideoImpression();

  void onRewardedVideoClosed();

  void onRewardServerFailed();

  void onRewardServerSuccess();
}
