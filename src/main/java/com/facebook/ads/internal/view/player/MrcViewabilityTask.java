/*
 * A viewability task that, when the base class calls its hook a(), asks requestor.d to hit
 * trackingUrl with the controller's parameters for f.MRC.
 */
package com.facebook.ads.internal.view.player;

final class MrcViewabilityTask extends com.facebook.ads.internal.c.ViewabilityTask {
	private BaseVideoController controller;
	private com.facebook.ads.internal.n.e requestor;
	private String trackingUrl;

	MrcViewabilityTask(BaseVideoController baseVideoController, double minRatio, double minViewport, double positionDelay, boolean startOnShown,
			com.facebook.ads.internal.n.e mTracker, String trackingUrl) {
		super(0.5D, -1D, 2D, true);
		controller = baseVideoController;
		requestor = mTracker;
		this.trackingUrl = trackingUrl;
	}

	@Override
	protected final void a() {
		requestor.d(trackingUrl, controller.params(f.MRC));
	}
}
