package com.facebook.ads.internal.view.player;

import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.internal.k.d;
import com.facebook.ads.internal.view.e.b.h;
import com.facebook.ads.internal.view.e.b.j;
import com.facebook.ads.internal.view.e.b.m;
import com.facebook.ads.internal.view.e.b.n;
import com.facebook.ads.internal.view.e.b.p;
import com.facebook.ads.internal.view.e.b.q;
import com.facebook.ads.internal.view.e.b.r;
import com.facebook.ads.internal.view.e.b.v;
import com.facebook.ads.internal.view.e.b.w;
import com.facebook.ads.internal.view.e.b.x;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscribes to playerView's event bus and turns its events into BaseVideoController calls. a holds
 * the value of playerView.f() recorded by positionListener.
 */
public class VideoController extends BaseVideoController {
	final PlayerView playerView;
	public int a;
	boolean isStopped;

	private final v ticksListener = new v() {
		private VideoController controller;
		{
			controller = VideoController.this;
		}

		@Override
		public final void a(d event) {
			assert controller != null;
			if (controller != null) {
				controller.d();
			}
		}
	};

	private final com.facebook.ads.internal.k.f<q> completeListener = new com.facebook.ads.internal.k.f<q>() {
		private VideoController controller;
		{
			controller = VideoController.this;
		}

		@Override
		public final Class<q> a() {
			return q.class;
		}

		@Override
		public final void a(d event) {
			assert controller != null;
			if (controller != null) {
				controller.e();
			}
		}
	};

	private final com.facebook.ads.internal.k.f<h> pauseListener = new com.facebook.ads.internal.k.f<h>() {
		private VideoController controller;
		{
			controller = VideoController.this;
		}

		@Override
		public final Class<h> a() {
			return h.class;
		}

		@Override
		public final void a(d event) {
			assert controller != null;
			if (controller != null) {
				controller.f();
			}
		}
	};

	private final com.facebook.ads.internal.k.f<j> resumeListener = new com.facebook.ads.internal.k.f<j>() {
		private VideoController controller;
		{
			controller = VideoController.this;
		}

		@Override
		public final Class<j> a() {
			return j.class;
		}

		@Override
		public final void a(d event) {
			assert controller != null;
			if (controller == null) {
				return;
			}
			// The first j event only sets isStopped. g() runs from the second j event on.
			if (this.controller.isStopped) {
				this.controller.g();
			} else {
				this.controller.isStopped = true;
			}
		}
	};

	private final com.facebook.ads.internal.k.f<n> progressListener = new com.facebook.ads.internal.k.f<n>() {
		private VideoController controller;
		{
			controller = VideoController.this;
		}

		@Override
		public final Class<n> a() {
			return n.class;
		}

		@Override
		public final void a(d event) {
			// Skipped when a > 0, d() equals f(), and f() exceeds a. For example, a = 10000 and
			// d() = f() = 15000 reports nothing.
			if (controller.a > 0 && controller.playerView.d() == controller.playerView.f() && controller.playerView.f() > controller.a) {
				return;
			}

			controller.a(controller.playerView.d());
		}
	};

	private final com.facebook.ads.internal.k.f<com.facebook.ads.internal.view.e.b.b_2> stateListener = new com.facebook.ads.internal.k.f<com.facebook.ads.internal.view.e.b.b_2>() {
		private VideoController controller;
		{
			controller = VideoController.this;
		}

		@Override
		public final Class<com.facebook.ads.internal.view.e.b.b_2> a() {
			return com.facebook.ads.internal.view.e.b.b_2.class;
		}

		@Override
		public final void a(d event) {
			final int positiveStep = controller.playerView.d();
			// Uses the same skip rule as progressListener.
			if (controller.a <= 0 || positiveStep != controller.playerView.f() || controller.playerView.f() <= controller.a) {
				// positiveStep is reported when f() is at least 500 beyond it, unless it is 0 and
				// m.a_2.a holds. With d() = 1000, f() = 1600 gives b(1000), while f() = 1200 falls
				// through to b(1200).
				if ((positiveStep != 0 || !com.facebook.ads.internal.m.a_2.a(controller.playerView.getContext())) && controller.playerView.f() >= positiveStep + 500) {
					controller.b(positiveStep);
				} else if (controller.playerView.f() == 0) {
					controller.b(controller.a);
				} else {
					controller.b(controller.playerView.f());
				}
			}
		}
	};

	private final com.facebook.ads.internal.k.f<p> seekListener = new com.facebook.ads.internal.k.f<p>() {
		private VideoController controller;
		{
			controller = VideoController.this;
		}

		@Override
		public final Class<p> a() {
			return p.class;
		}

		@Override
		public final void a(d event) {
			controller.a(((p) event).a(), ((p) event).b());
		}
	};

	private final com.facebook.ads.internal.k.f<w> errorListener = new com.facebook.ads.internal.k.f<w>() {
		private VideoController controller;
		{
			controller = VideoController.this;
		}

		@Override
		public final Class<w> a() {
			return w.class;
		}

		@Override
		public final void a(d event) {
			controller.b();
		}
	};


	private final com.facebook.ads.internal.k.f<x> volumeListener = new com.facebook.ads.internal.k.f<x>() {
		private VideoController controller;
		{
			controller = VideoController.this;
		}

		@Override
		public final Class<x> a() {
			return x.class;
		}

		@Override
		public final void a(d event) {
			controller.c();
		}
	};

	private final com.facebook.ads.internal.k.f<r> pauseRequestListener = new com.facebook.ads.internal.k.f<r>() {
		private VideoController controller;
		{
			controller = VideoController.this;
		}

		@Override
		public final Class<r> a() {
			return r.class;
		}

		@Override
		public final void a(d event) {
			// h() is passed as both arguments.
			controller.a(controller.h(), controller.h());
		}
	};

	private final m positionListener = new m() {
		private VideoController controller;
		{
			controller = VideoController.this;
		}

		@Override
		public final void a(d event) {
			// This is the only place a is updated. It feeds the skip rules above.
			controller.a = controller.playerView.f();
		}
	};

	public VideoController(Context context, com.facebook.ads.internal.n.e requestor, PlayerView anchor, String tracking) {
		this(context, requestor, anchor, new ArrayList<com.facebook.ads.internal.c.ViewabilityTask>(), tracking);
	}

	public VideoController(Context context, com.facebook.ads.internal.n.e requestor, PlayerView anchor, String tracking, Bundle extras) {
		this(context, requestor, anchor, new ArrayList<com.facebook.ads.internal.c.ViewabilityTask>(), tracking, extras);
	}

	public VideoController(Context context, com.facebook.ads.internal.n.e requestor, PlayerView anchor, List<com.facebook.ads.internal.c.ViewabilityTask> clientTasks, String tracking) {
		super(context, requestor, anchor, clientTasks, tracking);
		isStopped = false;
		playerView = anchor;
		playerView.a().a(ticksListener, progressListener, completeListener, resumeListener, pauseListener, stateListener, seekListener, errorListener, volumeListener, positionListener, pauseRequestListener);
	}

	public VideoController(Context context, com.facebook.ads.internal.n.e requestor, PlayerView anchor, List<com.facebook.ads.internal.c.ViewabilityTask> clientTasks, String tracking, Bundle extras) {
		super(context, requestor, anchor, clientTasks, tracking, extras);
		isStopped = false;
		playerView = anchor;
		// This overload registers neither seekListener nor positionListener, so a is never updated
		// by events here.
		playerView.a().a(ticksListener, progressListener, completeListener, resumeListener, pauseListener, stateListener, errorListener, volumeListener, pauseRequestListener);
	}

	public final void a() {
		// Call this to stop the controller reacting to playerView events. Listeners stay
		// registered until then.
		playerView.a().b(ticksListener, progressListener, completeListener, resumeListener, pauseListener, stateListener, seekListener, errorListener, volumeListener, positionListener, pauseRequestListener);
	}
}
