package com.facebook.ads.internal.view.player;

/**
 * Task whose a() sends the f.VIEWABLE_IMPRESSION tracking request through requestor. Its
 * thresholds are fixed in the constructor.
 */
final class ViewableImpressionTask extends com.facebook.ads.internal.c.ViewabilityTask {
	private BaseVideoController controller;
	private com.facebook.ads.internal.n.e requestor;
	private String trackingUrl;

	ViewableImpressionTask(BaseVideoController baseVideoController, double minRatio, double minViewport, double positionDelay, boolean startOnShown,
			com.facebook.ads.internal.n.e mTracker, String trackingUrl) {
		// As in MrcViewabilityTask, the passed thresholds are ignored. These much smaller fixed values
		// are always used.
		super(0.0000001D, -1D, 0.001D, false);
		controller = baseVideoController;
		requestor = mTracker;
		this.trackingUrl = trackingUrl;
	}

	@Override
	protected final void a() {
		// Sends the tracking URL with the controller's data for f.VIEWABLE_IMPRESSION.
		requestor.d(trackingUrl, controller.params(f.VIEWABLE_IMPRESSION));
	}
}
