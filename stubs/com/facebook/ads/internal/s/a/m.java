package com.facebook.ads.internal.s.a;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's touch data (minified names kept): the last gesture's start and end,
 * the ad's size and when the ad became viewable.
 */
public class m {
    private final Map<String, String> data = new HashMap<>();

    public void a(MotionEvent event, View ad, View touched) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            data.put("down_x", String.valueOf(event.getX()));
            data.put("down_y", String.valueOf(event.getY()));
            data.put("down_time", String.valueOf(event.getEventTime()));
            data.put("width", String.valueOf(ad.getWidth()));
            data.put("height", String.valueOf(ad.getHeight()));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            data.put("up_x", String.valueOf(event.getX()));
            data.put("up_y", String.valueOf(event.getY()));
            data.put("up_time", String.valueOf(event.getEventTime()));
        }
    }

    public void a() {
        data.put("viewable_time", String.valueOf(System.currentTimeMillis()));
    }

    public Map<String, String> c() {
        return new HashMap<>(data);
    }
}
