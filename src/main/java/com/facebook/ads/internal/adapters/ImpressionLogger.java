/*
 * Base for impression logging: logImpression notifies the listener, fills a map first from the
 * tracking provider and then from the subclass hook, and logs, but only on the first successful
 * call per instance.
 */
package com.facebook.ads.internal.adapters;

import android.ads.util.AdUtils;
import android.content.Context;

import com.facebook.ads.internal.tracking.TrackingParamsProvider;

import java.util.HashMap;
import java.util.Map;

public abstract class ImpressionLogger {

  private final Context context;
  private ImpressionListener impressionListener;
  private TrackingParamsProvider trackingParamsProvider;
  private boolean impressionLogged;

  public ImpressionLogger(Context context, ImpressionListener impressionListener, TrackingParamsProvider trackingParamsProvider) {
    this.context = context;
    this.impressionListener = impressionListener;
    this.trackingParamsProvider = trackingParamsProvider;
  }

  /**
   * Called after the provider has filled the map, so a subclass can add keys or overwrite provider
   * values.
   */
  protected abstract void addTrackingParams(Map<String, String> map);

  // Logs the impression at most once per instance.
  public final void logImpression() {
    if (!impressionLogged) {
      if (impressionListener != null) {
        impressionListener.onImpression();
      }

      HashMap<String, String> hashMap = new HashMap<>();
      if (trackingParamsProvider != null) {
        trackingParamsProvider.populateTrackingParams(hashMap);
      }

      addTrackingParams(hashMap);

      // Set only after the listener and hook return; if either throws, the flag stays false and a
      // later call repeats the whole sequence.
      impressionLogged = true;
      AdUtils.log(context, "Impression logged");
    }
  }
}
