package com.facebook.ads.internal.k;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad SDK's event bus (minified names kept): a(E) posts to the subscribers of the
 * event's class, a(S...) subscribes, b(S...) unsubscribes.
 */
public class e<S extends f, E extends d> {
    private final Map<Class<?>, List<S>> subscribers = new HashMap<>();

    public final void a(E event) {
        List<S> list = subscribers.get(event.getClass());
        if (list != null) {
            for (S subscriber : new ArrayList<>(list)) {
                subscriber.a(event);
            }
        }
    }

    @SafeVarargs
    public final void a(S... added) {
        for (S subscriber : added) {
            subscribers.computeIfAbsent(subscriber.a(), key -> new ArrayList<>()).add(subscriber);
        }
    }

    @SafeVarargs
    public final void b(S... removed) {
        for (S subscriber : removed) {
            List<S> list = subscribers.get(subscriber.a());
            if (list != null) {
                list.remove(subscriber);
            }
        }
    }
}
