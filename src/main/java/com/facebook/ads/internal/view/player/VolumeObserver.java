/*
 * A ContentObserver, with callbacks run on the given handler, that calls the controller's d() on
 * each change and declines notifications caused by its own changes.
 */
package com.facebook.ads.internal.view.player;

import android.database.ContentObserver;
import android.os.Handler;

final class VolumeObserver extends ContentObserver {
	private final BaseVideoController controller;

	public VolumeObserver(Handler handler, BaseVideoController baseVideoController) {
		super(handler);
		controller = baseVideoController;
	}

	@Override
	public final boolean deliverSelfNotifications() {
		return false;
	}

	// Any observed content change is forwarded to the controller.
	@Override
	public final void onChange(boolean selfChange) {
		controller.d();
	}
}
