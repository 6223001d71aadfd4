package com.facebook.ads.internal.view.player;

/**
 * Stand-in for the ad SDK's player state seen by the controller (minified names kept).
 */
interface e {
    /** Position in ms. */
    int d();

    /** Initial buffer time in ms. */
    long e();

    /** Start reason. */
    int h();

    /** Whether the other video view plays. */
    boolean j();

    /** Player volume. */
    float k();

    boolean m();
}
