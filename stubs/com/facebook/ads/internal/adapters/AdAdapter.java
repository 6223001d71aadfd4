package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.types.AdType;

/**
 * Stand-in for the ad SDK's adapter interface.
 */
public interface AdAdapter {
    AdType getAdType();
}
