package com.facebook.ads.internal.tracking;

import java.util.Map;

/**
 * Stand-in for the ad SDK's tracking parameters source.
 */
public interface TrackingParamsProvider {
  void populateTrackingParams(Map<String, String> params);
}
