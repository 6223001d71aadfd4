package com.facebook.ads.internal.view.e.d;

import android.net.Uri;
import android.view.View;

/**
 * Stand-in for the ad SDK's video view (minified names kept). Times are in ms; states are those of
 * d.
 */
public interface c {
    /** Requested player volume. */
    void a(float volume);

    float k();

    void a(e listener);

    /** Anchor of the media controls. */
    void a(View anchor);

    /** Sets up and prepares the source. */
    void a(Uri uri);

    /** DASH manifest. */
    void a(String manifest);

    /** Seeks. */
    void a(int positionMs);

    /** Starts, giving why it starts. */
    void b(int startReason);

    /** Pauses. */
    void a(boolean userInitiated);

    void b(boolean fullScreen);

    void c(boolean backgroundPlayback);

    /** Forces completion (skip). */
    void b();

    /** Stops. */
    void c();

    /** Destroys the player. */
    void l();

    /** Position. */
    int a();

    /** Duration. */
    int e();

    /** State. */
    int f();

    int g();

    int i();

    int j();

    /** Initial buffer time. */
    long d();

    /** Whether the video has audio. */
    boolean h();
}
