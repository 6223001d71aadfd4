package com.facebook.ads.internal.n;

import java.util.Map;

/**
 * Stand-in for the ad SDK's event requestor (minified names kept): d logs one video event.
 */
public interface e {
    void d(String token, Map<String, String> params);
}
