/*
 * Holds pending task listeners and runs them one at a time on the thread that calls drain. The
 * executing flag stops two drains from running at once: a second caller returns immediately, and
 * the running loop picks up anything added in the meantime.
 */
package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

final class ListenerQueue<TResult> {
    private final Object lock = new Object();
    private Queue<TaskListener<TResult>> queue;
    private boolean executing;

    ListenerQueue() {
    }

    public final void add(TaskListener<TResult> listener) {
        synchronized(this.lock) {
            if(this.queue == null) {
                this.queue = new ArrayDeque<>();
            }

            this.queue.add(listener);
        }
    }

    public final void drain(Task<TResult> task) {
        synchronized(this.lock) {
            // A null queue means no listener was ever added, so there is nothing to run.
            if(this.queue == null || this.executing) {
                return;
            }

            this.executing = true;
        }

        while(true) {
            TaskListener<TResult> removed;
            synchronized(this.lock) {
                removed = this.queue.poll();
                if(removed == null) {
                    // The flag is cleared under the same lock as the empty poll, so a listener
                    // added after this point is left for the next drain call.
                    this.executing = false;
                    return;
                }
            }

            // Runs outside the lock so other threads can add listeners while this one executes.
            removed.onComplete(task);
        }
    }
}
