package com.facebook.ads.internal.view.e.a;

/**
 * Stand-in for the ad SDK's video player plugin (minified names kept): a attaches it to a player,
 * b detaches it.
 */
public interface b_2 {
    void a(com.facebook.ads.internal.view.player.PlayerView player);

    void b(com.facebook.ads.internal.view.player.PlayerView player);
}
