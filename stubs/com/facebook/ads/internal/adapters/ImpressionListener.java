package com.facebook.ads.internal.adapters;

/**
 * Stand-in for the ad SDK's impression callback.
 */
public interface ImpressionListener {
  void onImpression();
}
