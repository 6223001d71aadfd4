package com.facebook.ads.internal.view.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad SDK's video event tracker (minified method names kept): turns the player's
 * progress, seeks, completion, volume, skip, pause and resume into events for the requestor, and
 * feeds the viewability tasks (its own MrcViewabilityTask and ViewableImpressionTask among them)
 * with the player view's visible ratio.
 */
public class BaseVideoController {
    private final Context context;
    private final com.facebook.ads.internal.n.e requestor;
    private final PlayerView anchor;
    private final List<com.facebook.ads.internal.c.ViewabilityTask> tasks;
    private final String token;
    private final VolumeObserver volumeObserver;
    private int lastProgress, lastBoundary;
    private float lastVolume;

    public BaseVideoController(Context context, com.facebook.ads.internal.n.e requestor, PlayerView anchor, List<com.facebook.ads.internal.c.ViewabilityTask> clientTasks, String token) {
        this.context = context;
        this.requestor = requestor;
        this.anchor = anchor;
        this.token = token;
        tasks = new ArrayList<>(clientTasks);
        tasks.add(new MrcViewabilityTask(this, 0.5D, -1D, 2D, true, requestor, token));
        tasks.add(new ViewableImpressionTask(this, 0.0000001D, -1D, 0.001D, false, requestor, token));
        volumeObserver = new VolumeObserver(new Handler(), this);
        lastVolume = volume();
    }

    public BaseVideoController(Context context, com.facebook.ads.internal.n.e requestor, PlayerView anchor, List<com.facebook.ads.internal.c.ViewabilityTask> clientTasks, String token, Bundle saved) {
        this(context, requestor, anchor, clientTasks, token);
        lastProgress = saved.getInt("lastProgressTimeMS");
        lastBoundary = saved.getInt("lastBoundaryTimeMS");
    }

    /** Media volume times player volume. */
    private float volume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return anchor.k() * audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private Map<String, String> params(f event, int positionMs) {
        Map<String, String> params = new HashMap<>();
        params.put("action", event.action);
        params.put("time", String.valueOf(positionMs / 1000.0));
        params.put("time_start", String.valueOf(lastBoundary / 1000.0));
        // Start reason 1: the ad started itself.
        params.put("autoplay", String.valueOf(anchor.h() == 1));
        params.put("inline", String.valueOf(!anchor.m()));
        params.put("other_view", String.valueOf(anchor.j()));
        params.put("buffer", String.valueOf(anchor.e()));
        params.put("volume", String.valueOf(volume()));
        return params;
    }

    Map<String, String> params(f event) {
        return params(event, lastProgress);
    }

    private void send(f event, int positionMs) {
        requestor.d(token, params(event, positionMs));
    }

    private void sendTime(int positionMs) {
        send(f.TIME, positionMs);
        lastBoundary = positionMs;
    }

    /** Progress. */
    public void a(int progressMs) {
        if (progressMs - lastBoundary >= 5000) {
            sendTime(progressMs);
        }
        double ratio = com.facebook.ads.internal.t.a_2.visibleRatio(anchor);
        double seconds = Math.max(0, progressMs - lastProgress) / 1000.0;
        lastProgress = progressMs;
        for (com.facebook.ads.internal.c.ViewabilityTask task : tasks) {
            task.a(seconds, ratio);
        }
    }

    /** Seek. */
    public void a(int fromMs, int toMs) {
        sendTime(fromMs);
        lastProgress = toMs;
        lastBoundary = toMs;
    }

    /** Completion. */
    public void b(int positionMs) {
        sendTime(positionMs);
        lastProgress = 0;
        lastBoundary = 0;
    }

    public void b() {
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
    }

    public void c() {
        context.getContentResolver().unregisterContentObserver(volumeObserver);
    }

    /** Volume check. */
    public void d() {
        float volume = volume();
        if (lastVolume >= 0.05F && volume < 0.05F) {
            send(f.MUTE, lastProgress);
        } else if (lastVolume < 0.05F && volume >= 0.05F) {
            send(f.UNMUTE, lastProgress);
        }
        lastVolume = volume;
    }

    public void e() {
        send(f.SKIP, lastProgress);
    }

    public void f() {
        send(f.PAUSE, lastProgress);
    }

    public void g() {
        send(f.RESUME, lastProgress);
    }

    public int h() {
        return lastProgress;
    }
}
