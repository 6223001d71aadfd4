package com.facebook.ads.internal.view.player;

final class d$2 extends com.facebook.ads.internal.c.b_2 {
	private d_2 controller;
	private com.facebook.ads.internal.n.e requestor;
	private String trackingUrl;

	d$2(d_2 baseVideoController, double minRatio, double minViewport, double positionDelay, boolean startOnShown,
			com.facebook.ads.internal.n.e mTracker, String trackingUrl) {
		// As in d$1, the passed thresholds are ignored. These much smaller fixed values are always
		// used.
		super(0.0000001D, -1D, 0.001D, false);
		controller = baseVideoController;
		requestor = mTracker;
		this.trackingUrl = trackingUrl;
	}

	@Override
	protected final void a() {
		// Sends the tracking URL with the controller's data for f.VIEWABLE_IMPRESSION.
		requestor.d(trackingUrl, d_2.access$1700(controller, f.VIEWABLE_IMPRESSION));
	}
}
