package com.facebook.ads.internal.view.player;

/**
 * Stand-in for the ad SDK's video events that the controller reports (minified name kept).
 */
enum f {
    MRC("mrc"), VIEWABLE_IMPRESSION("viewable_impression"), TIME("time"), MUTE("mute"), UNMUTE("unmute"),
    SKIP("skip"), PAUSE("pause"), RESUME("resume");

    final String action;

    f(String action) {
        this.action = action;
    }
}
