/*
 * Holds a task's outcome, either a result or an exception, under a lock and hands it to listeners
 * queued in a ListenerQueue. Each completing method records the outcome, releases the lock and
 * then drains the queue. Adding a listener drains only when the task is already complete.
 */
package com.google.android.gms.tasks;

import android.helper.util.Checks;

final class TaskImpl<TResult> extends Task<TResult> {
    private final ListenerQueue<TResult> listeners = new ListenerQueue<>();
    private final Object lock = new Object();
    private boolean complete;
    private Exception exception;
    private TResult result;

    TaskImpl() {
    }

    /**
     * A listener added after completion runs at once.
     */
    public final void addListener(TaskListener<TResult> listener) {
        // The listener is queued before completion is checked. If completion races in, one of the
        // two drain calls still runs it.
        this.listeners.add(listener);
        synchronized(this.lock) {
            if(!this.complete) {
                return;
            }
        }

        this.listeners.drain(this);
    }

    private final void checkNotComplete() {
        // Throws when setException or setResult is called on a task that already holds an outcome.
        Checks.checkState(!this.complete, "Task is already complete");
    }

    public final void setException(Exception exception) {
        Checks.checkNotNull(exception, "Exception must not be null");
        synchronized(this.lock) {
            this.checkNotComplete();
            this.complete = true;
            this.exception = exception;
        }

        this.listeners.drain(this);
    }

    /**
     * A null result is accepted and stored like any other value.
     */
    public final void setResult(TResult result) {
        synchronized(this.lock) {
            this.checkNotComplete();
            this.complete = true;
            this.result = result;
        }

        this.listeners.drain(this);
    }

    /**
     * Unlike setException, this returns false instead of throwing when the task is already
     * complete, and the first outcome stays in place.
     */
    public final boolean trySetException(Exception exception) {
        Checks.checkNotNull(exception, "Exception must not be null");
        synchronized(this.lock) {
            if(this.complete) {
                return false;
            } else {
                this.complete = true;
                this.exception = exception;
            }
        }

        this.listeners.drain(this);
        return true;
    }
}
