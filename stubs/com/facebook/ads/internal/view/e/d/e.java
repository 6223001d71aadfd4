package com.facebook.ads.internal.view.e.d;

/**
 * Stand-in for the ad SDK's video view listener (minified names kept): a state of d, and a seek
 * from one position to another.
 */
public interface e {
    void a(int state);

    void a(int from, int to);
}
