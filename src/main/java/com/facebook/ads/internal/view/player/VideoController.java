/*
 * Connects a PlayerView to BaseVideoController. Each constructor saves the view and subscribes to
 * its event bus. The plain overloads register eleven listeners; the Bundle overloads register
 * nine. Each listener calls one base-class hook. The progress and complete listeners also compare
 * playerView.d() and f() with duration to decide what to report. a() removes all eleven listeners.
 */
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
 * Subscribes to playerView's event bus and turns its events into BaseVideoController calls. duration
 * holds the value of playerView.f() recorded by preparedListener.
 */
public class VideoController extends BaseVideoController {
	final PlayerView playerView;
	/**
	 * Stays 0 until a prepared event arrives. Any value of 0 or less turns off the skip checks in
	 * the progress and complete listeners.
	 */
	public int duration;
	/**
	 * False until the first resume event, so the start of playback is not reported as a resume.
	 */
	boolean started;

	private final v volumeListener = new v() {
		@Override
		public final void a(d event) {
			// Every volume event calls d(), the same hook that VolumeObserver calls on content
			// changes.
			d();
		}
	};

	private final com.facebook.ads.internal.k.f<q> skipListener = new com.facebook.ads.internal.k.f<q>() {
		@Override
		public final Class<q> a() {
			return q.class;
		}

		@Override
		public final void a(d event) {
			e();
		}
	};

	private final com.facebook.ads.internal.k.f<h> pauseListener = new com.facebook.ads.internal.k.f<h>() {
		@Override
		public final Class<h> a() {
			return h.class;
		}

		@Override
		public final void a(d event) {
			f();
		}
	};

	private final com.facebook.ads.internal.k.f<j> resumeListener = new com.facebook.ads.internal.k.f<j>() {
		@Override
		public final Class<j> a() {
			return j.class;
		}

		@Override
		public final void a(d event) {
			// The first j event only sets started. g() runs from the second j event on.
			if (started) {
				g();
			} else {
				started = true;
			}
		}
	};

	private final com.facebook.ads.internal.k.f<n> progressListener = new com.facebook.ads.internal.k.f<n>() {
		@Override
		public final Class<n> a() {
			return n.class;
		}

		@Override
		public final void a(d event) {
			// Skipped when duration > 0, d() equals f(), and f() exceeds duration. For example,
			// duration = 10000 and d() = f() = 15000 reports nothing.
			if (duration > 0 && playerView.d() == playerView.f() && playerView.f() > duration) {
				return;
			}

			// The current position from playerView.d() is passed to the base class on each 250 ms
			// tick.
			VideoController.this.a(playerView.d());
		}
	};

	private final com.facebook.ads.internal.k.f<com.facebook.ads.internal.view.e.b.b_2> completeListener = new com.facebook.ads.internal.k.f<com.facebook.ads.internal.view.e.b.b_2>() {
		@Override
		public final Class<com.facebook.ads.internal.view.e.b.b_2> a() {
			return com.facebook.ads.internal.view.e.b.b_2.class;
		}

		@Override
		public final void a(d event) {
			final int position = playerView.d();
			// The whole report is skipped under the progress listener's condition. Otherwise one
			// of three values is sent to b.
			if (duration <= 0 || position != playerView.f() || playerView.f() <= duration) {
				// position is reported when f() is at least 500 beyond it, unless it is 0 and
				// m.a_2.a holds. With d() = 1000, f() = 1600 gives b(1000), while f() = 1200 falls
				// through to b(1200).
				if ((position != 0 || !com.facebook.ads.internal.m.a_2.a(playerView.getContext())) && playerView.f() >= position + 500) {
					b(position);
				} else if (playerView.f() == 0) {
					b(duration);
				} else {
					b(playerView.f());
				}
			}
		}
	};

	private final com.facebook.ads.internal.k.f<p> seekListener = new com.facebook.ads.internal.k.f<p>() {
		@Override
		public final Class<p> a() {
			return p.class;
		}

		@Override
		public final void a(d event) {
			// Passes the from and to values that PlayerView.a(int, int) stored in the p event.
			VideoController.this.a(((p) event).a(), ((p) event).b());
		}
	};

	private final com.facebook.ads.internal.k.f<w> attachListener = new com.facebook.ads.internal.k.f<w>() {
		@Override
		public final Class<w> a() {
			return w.class;
		}

		@Override
		public final void a(d event) {
			b();
		}
	};


	private final com.facebook.ads.internal.k.f<x> detachListener = new com.facebook.ads.internal.k.f<x>() {
		@Override
		public final Class<x> a() {
			return x.class;
		}

		@Override
		public final void a(d event) {
			c();
		}
	};

	private final com.facebook.ads.internal.k.f<r> errorListener = new com.facebook.ads.internal.k.f<r>() {
		@Override
		public final Class<r> a() {
			return r.class;
		}

		@Override
		public final void a(d event) {
			// On error, h() is read twice and passed as both arguments of a(int, int).
			VideoController.this.a(h(), h());
		}
	};

	private final m preparedListener = new m() {
		@Override
		public final void a(d event) {
			// This is the only place duration is updated. It feeds the skip rules above.
			duration = playerView.f();
		}
	};

	public VideoController(Context context, com.facebook.ads.internal.n.e requestor, PlayerView anchor, String tracking) {
		// Overloads without a task list pass a new empty ArrayList to the full constructor.
		this(context, requestor, anchor, new ArrayList<com.facebook.ads.internal.c.ViewabilityTask>(), tracking);
	}

	public VideoController(Context context, com.facebook.ads.internal.n.e requestor, PlayerView anchor, String tracking, Bundle extras) {
		this(context, requestor, anchor, new ArrayList<com.facebook.ads.internal.c.ViewabilityTask>(), tracking, extras);
	}

	public VideoController(Context context, com.facebook.ads.internal.n.e requestor, PlayerView anchor, List<com.facebook.ads.internal.c.ViewabilityTask> clientTasks, String tracking) {
		super(context, requestor, anchor, clientTasks, tracking);
		started = false;
		playerView = anchor;
		// The event bus must already exist, which holds because PlayerView creates eventBus when
		// the object is built.
		playerView.a().a(volumeListener, progressListener, skipListener, resumeListener, pauseListener, completeListener, seekListener, attachListener, detachListener, preparedListener, errorListener);
	}

	public VideoController(Context context, com.facebook.ads.internal.n.e requestor, PlayerView anchor, List<com.facebook.ads.internal.c.ViewabilityTask> clientTasks, String tracking, Bundle extras) {
		super(context, requestor, anchor, clientTasks, tracking, extras);
		started = false;
		playerView = anchor;
		// This overload registers neither seekListener nor preparedListener, so duration is never
		// updated by events here.
		playerView.a().a(volumeListener, progressListener, skipListener, resumeListener, pauseListener, completeListener, attachListener, detachListener, errorListener);
	}

	public final void a() {
		// Unregisters all eleven listeners, including seekListener and preparedListener, which the
		// Bundle overload never registered.
		playerView.a().b(volumeListener, progressListener, skipListener, resumeListener, pauseListener, completeListener, seekListener, attachListener, detachListener, preparedListener, errorListener);
	}
}
