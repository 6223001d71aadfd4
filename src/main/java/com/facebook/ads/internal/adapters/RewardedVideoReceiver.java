/*
 * Forwards rewarded video broadcast events for a single placement to a listener.
 * createIntentFilter registers seven actions, each built from an event and the placement id.
 * onReceive rebuilds the same strings to choose which listener method to call. The caller has to
 * register the receiver with this filter; the class never registers itself.
 */
package com.facebook.ads.internal.adapters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.ads.internal.view.player.event.VideoEvent;

public final class RewardedVideoReceiver extends BroadcastReceiver {
  private RewardedVideoAdapter rewardedAd;
  private String placementId;
  private RewardedVideoListener listener;

  public RewardedVideoReceiver(String placementId, RewardedVideoAdapter rewardedAd, RewardedVideoListener listener) {
    this.rewardedAd = rewardedAd;
    this.listener = listener;
    this.placementId = placementId;
  }

  public final IntentFilter createIntentFilter() {
    IntentFilter intentfilter = new IntentFilter();
    // Each action comes from getAction with this placement id, and onReceive must compare against
    // the very same calls or events would be missed.
    intentfilter.addAction(VideoEvent.REWARDED_VIDEO_COMPLETE.getAction(placementId));
    intentfilter.addAction(VideoEvent.REWARDED_VIDEO_ERROR.getAction(placementId));
    intentfilter.addAction(VideoEvent.REWARDED_VIDEO_AD_CLICK.getAction(placementId));
    intentfilter.addAction(VideoEvent.REWARDED_VIDEO_IMPRESSION.getAction(placementId));
    intentfilter.addAction(VideoEvent.REWARDED_VIDEO_CLOSED.getAction(placementId));
    intentfilter.addAction(VideoEvent.REWARD_SERVER_SUCCESS.getAction(placementId));
    intentfilter.addAction(VideoEvent.REWARD_SERVER_FAILED.getAction(placementId));
    return intentfilter;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // Calling equals on the built string tolerates an intent with a null action; any action not
    // matched by one of the seven branches calls nothing.
    if (VideoEvent.REWARDED_VIDEO_COMPLETE.getAction(placementId).equals(action)) {
      listener.onRewardedVideoCompleted();
    } else if (VideoEvent.REWARDED_VIDEO_ERROR.getAction(placementId).equals(action)) {
      // Only the error callback passes the adapter instance along to the listener.
      listener.onRewardedVideoError(rewardedAd);
    } else if (VideoEvent.REWARDED_VIDEO_AD_CLICK.getAction(placementId).equals(action)) {
      listener.onAdClicked();
    } else if (VideoEvent.REWARDED_VIDEO_IMPRESSION.getAction(placementId).equals(action)) {
      listener.onRewardedVideoImpression();
    } else if (VideoEvent.REWARDED_VIDEO_CLOSED.getAction(placementId).equals(action)) {
      listener.onRewardedVideoClosed();
    } else if (VideoEvent.REWARD_SERVER_FAILED.getAction(placementId).equals(action)) {
      listener.onRewardServerFailed();
    } else if (VideoEvent.REWARD_SERVER_SUCCESS.getAction(placementId).equals(action)) {
      listener.onRewardServerSuccess();
    }
  }
}
