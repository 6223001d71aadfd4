package com.facebook.ads.internal.adapters;

/**
 * Stand-in for the ad network's own instream adapter.
 */
public class AnInstreamAdapter extends InstreamAdapter {
}
