package com.facebook.ads.internal.adapters;

/**
 * Stand-in for the ad SDK's ad networks; the constant's name is the placement name.
 */
public enum AdPlacement {
  AN, ADMOB, YAHOO;

  /**
   * Null for an unknown name.
   */
  public static AdPlacement fromName(String name) {
    for (AdPlacement placement : values()) {
      if (placement.name().equalsIgnoreCase(name)) {
        return placement;
      }
    }
    return null;
  }
}
