package com.facebook.ads.internal.t;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for the ad SDK's viewability checker (minified names kept): polls the view on the main
 * thread and calls back once it stayed visible enough (50 % unless set) for long enough (1 s unless
 * set).
 */
public class a_2 {
    private static final int POLL_MS = 100;
    private final View view;
    private final b_2 callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int visibleMs = 1000;
    private int visiblePercent = 50;
    private int lastPercent;
    private long visibleSince = -1;
    private long viewableAt;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            lastPercent = (int) (visibleRatio(view) * 100);
            if (lastPercent < visiblePercent) {
                visibleSince = -1;
            } else if (visibleSince < 0) {
                visibleSince = SystemClock.uptimeMillis();
            }
            if (visibleSince >= 0 && SystemClock.uptimeMillis() - visibleSince >= visibleMs) {
                viewableAt = System.currentTimeMillis();
                callback.a();
            } else {
                handler.postDelayed(this, POLL_MS);
            }
        }
    };

    public a_2(View view, int logLevel, b_2 callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * The share of the view's area that is on screen, 0 when it is not shown.
     */
    public static double visibleRatio(View view) {
        Rect rect = new Rect();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        return (double) rect.width() * rect.height() / ((double) view.getWidth() * view.getHeight());
    }

    public void a(int visibleMs) {
        this.visibleMs = visibleMs;
    }

    public void b(int visiblePercent) {
        this.visiblePercent = visiblePercent;
    }

    public void a() {
        if (viewableAt == 0) {
            handler.removeCallbacks(poll);
            handler.post(poll);
        }
    }

    public void b() {
        handler.removeCallbacks(poll);
        visibleSince = -1;
    }

    public void a(Map<String, String> params) {
        params.put("vp", String.valueOf(lastPercent));
        params.put("vt", String.valueOf(viewableAt));
    }
}
