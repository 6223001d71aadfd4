package com.facebook.ads.internal.view.player.event;

/**
 * Stand-in for the ad SDK's rewarded video broadcast events.
 */
public enum VideoEvent {
  REWARDED_VIDEO_COMPLETE, REWARDED_VIDEO_ERROR, REWARDED_VIDEO_AD_CLICK, REWARDED_VIDEO_IMPRESSION,
  REWARDED_VIDEO_CLOSED, REWARD_SERVER_SUCCESS, REWARD_SERVER_FAILED;

  /**
   * A broadcast action unique to this event and the placement.
   */
  public String getAction(String placementId) {
    return VideoEvent.class.getName() + "." + name() + ":" + placementId;
  }
}
