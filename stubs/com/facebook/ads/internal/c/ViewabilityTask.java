package com.facebook.ads.internal.c;

/**
 * Stand-in for the ad SDK's viewability task (minified method names kept): fed with elapsed time
 * and the visible ratio, it calls a() once, when the view was visible enough for the required time
 * (without a break when continuous); a task whose time limit runs out first never fires.
 */
public abstract class ViewabilityTask {
    private final double minVisibleRatio, maxSeconds, requiredSeconds;
    private final boolean continuous;
    private double elapsed, visible;
    private boolean done;

    public ViewabilityTask(double minVisibleRatio, double maxSeconds, double requiredSeconds, boolean continuous) {
        this.minVisibleRatio = minVisibleRatio;
        this.maxSeconds = maxSeconds;
        this.requiredSeconds = requiredSeconds;
        this.continuous = continuous;
    }

    protected abstract void a();

    public final void a(double seconds, double visibleRatio) {
        if (done) {
            return;
        }
        elapsed += seconds;
        if (maxSeconds >= 0 && elapsed > maxSeconds) {
            done = true;
            return;
        }
        if (visibleRatio >= minVisibleRatio) {
            visible += seconds;
        } else if (continuous) {
            visible = 0;
        }
        if (visible >= requiredSeconds) {
            done = true;
            a();
        }
    }
}
