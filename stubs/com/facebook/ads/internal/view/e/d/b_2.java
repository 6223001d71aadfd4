package com.facebook.ads.internal.view.e.d;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.io.IOException;

/**
 * Stand-in for the ad SDK's MediaPlayer video view (minified names kept): plays the source through
 * android.media.MediaPlayer and reports its states to the listener.
 */
public class b_2 extends TextureView implements c, TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private MediaPlayer player;
    private e listener;
    private int state = d.h;
    private int startReason;
    private boolean startWhenPrepared;
    private long prepareStart, initialBufferTime;
    private float volume = 1.0f;
    boolean muted;

    public b_2(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    private void setState(int newState) {
        state = newState;
        if (listener != null) {
            listener.a(newState);
        }
    }

    void applyVolume() {
        if (player != null) {
            float playerVolume = muted ? 0 : volume;
            player.setVolume(playerVolume, playerVolume);
        }
    }

    @Override
    public void a(float volume) {
        this.volume = volume;
        applyVolume();
    }

    @Override
    public float k() {
        return volume;
    }

    @Override
    public void a(e listener) {
        this.listener = listener;
    }

    @Override
    public void a(View anchor) {
    }

    @Override
    public void a(Uri uri) {
        l();
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        if (isAvailable()) {
            player.setSurface(new Surface(getSurfaceTexture()));
        }
        applyVolume();
        try {
            player.setDataSource(getContext(), uri);
            prepareStart = SystemClock.elapsedRealtime();
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            setState(d.a);
        }
    }

    /**
     * MediaPlayer plays no DASH manifest: only the other view would.
     */
    @Override
    public void a(String manifest) {
    }

    @Override
    public void a(int positionMs) {
        if (player != null) {
            int from = a();
            player.seekTo(positionMs);
            if (listener != null) {
                listener.a(from, positionMs);
            }
        }
    }

    @Override
    public void b(int startReason) {
        this.startReason = startReason;
        if (state == d.c || state == d.e || state == d.g) {
            player.start();
            setState(d.d);
        } else {
            startWhenPrepared = true;
        }
    }

    @Override
    public void a(boolean userInitiated) {
        if (state == d.d) {
            player.pause();
            setState(d.e);
        }
    }

    @Override
    public void b(boolean fullScreen) {
    }

    @Override
    public void c(boolean backgroundPlayback) {
    }

    @Override
    public void b() {
        if (state == d.d || state == d.e) {
            player.pause();
            setState(d.g);
        }
    }

    @Override
    public void c() {
        if (player != null) {
            player.stop();
            startWhenPrepared = false;
            setState(d.h);
        }
    }

    @Override
    public void l() {
        if (player != null) {
            player.release();
            player = null;
            state = d.h;
        }
    }

    @Override
    public int a() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public int e() {
        return state == d.h || state == d.a || player == null ? 0 : player.getDuration();
    }

    @Override
    public int f() {
        return state;
    }

    @Override
    public int g() {
        return startReason;
    }

    @Override
    public int i() {
        return player == null ? 0 : player.getVideoWidth();
    }

    @Override
    public int j() {
        return player == null ? 0 : player.getVideoHeight();
    }

    @Override
    public long d() {
        return initialBufferTime;
    }

    @Override
    public boolean h() {
        if (player != null) {
            for (MediaPlayer.TrackInfo track : player.getTrackInfo()) {
                if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        initialBufferTime = SystemClock.elapsedRealtime() - prepareStart;
        setState(d.c);
        if (startWhenPrepared) {
            startWhenPrepared = false;
            b(startReason);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        setState(d.g);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        setState(d.a);
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (player != null) {
            player.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
