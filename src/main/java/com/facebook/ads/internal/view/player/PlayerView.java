/*
 * Hosts one video view, picked at construction by the m.a_2.a check, and turns its state and seek
 * callbacks into events on eventBus. Listeners subscribe through a(), as VideoController does. A
 * handler loop posts a progress event every 250 ms while playing. The stopped flag ends that loop
 * and is reset when a new source is set or a completed video is seeked. Plugins are kept in a
 * list. They are attached to this view when a non-null source is given to a(String) and detached
 * by b().
 */
package com.facebook.ads.internal.view.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.e.b.d;
import com.facebook.ads.internal.view.e.b.h;
import com.facebook.ads.internal.view.e.b.j;
import com.facebook.ads.internal.view.e.b.l;
import com.facebook.ads.internal.view.e.b.n;
import com.facebook.ads.internal.view.e.b.p;
import com.facebook.ads.internal.view.e.b.q;
import com.facebook.ads.internal.view.e.b.r;
import com.facebook.ads.internal.view.e.b.s;
import com.facebook.ads.internal.view.e.b.u;
import com.facebook.ads.internal.view.e.b.w;
import com.facebook.ads.internal.view.e.b.x;
import com.facebook.ads.internal.view.e.d.c;

import java.util.ArrayList;
import java.util.List;

public final class PlayerView extends RelativeLayout implements com.facebook.ads.internal.view.e.d.e, e {
	/**
	 * These event objects are static and shared, so every PlayerView posts the same instance for a
	 * given kind. Only touch and seek events are created anew on each call.
	 */
	private static final l preparedEvent = new l();
	private static final d stopEvent = new d();
	private static final com.facebook.ads.internal.view.e.b.b_2 completeEvent = new com.facebook.ads.internal.view.e.b.b_2();
	static final n progressEvent = new n();
	private static final q skipEvent = new q();
	private static final h pauseEvent = new h();
	private static final r errorEvent = new r();
	private static final j resumeEvent = new j();
	private static final u volumeEvent = new u();
	private static final x detachEvent = new x();
	private static final w attachEvent = new w();
	private boolean fullScreen;
	private c videoView;
	/**
	 * Filled only by a(plugin). The list is never cleared, so b() and a later a(String) walk the
	 * same plugins again.
	 */
	private final List<com.facebook.ads.internal.view.e.a.b_2> plugins = new ArrayList<>();
	final Handler handler = new Handler();
	final com.facebook.ads.internal.k.e<com.facebook.ads.internal.k.f, com.facebook.ads.internal.k.d> eventBus = new com.facebook.ads.internal.k.e<>();

	private final View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public final boolean onTouch(View view, MotionEvent event) {
			eventBus.a(new s(view, event));
			// Returning false leaves the touch unconsumed, so the view keeps its normal touch
			// handling after the event is posted.
			return false;
		}
	};

	/**
	 * Set to true by the h and g states. Cleared by a(String), and by b(int) after completion. The
	 * progress runnable reads it before each tick.
	 */
	boolean stopped;

	public PlayerView(Context context) {
		super(context);
		if (com.facebook.ads.internal.m.a_2.a(context)) {
			videoView = new com.facebook.ads.internal.view.e.d.a_2(context);
		} else {
			videoView = new com.facebook.ads.internal.view.e.d.b_2(context);
		}

		// Only the a_2 implementation receives d(...), and it gets the result of the u.a_2.a check
		// at construction.
		if (com.facebook.ads.internal.m.a_2.a(getContext()) && videoView instanceof com.facebook.ads.internal.view.e.d.a_2) {
			final boolean inCall = com.facebook.ads.internal.u.a_2.a(getContext());
			((com.facebook.ads.internal.view.e.d.a_2) videoView).d(inCall);
		}

		videoView.a(1.0f);
		// Registering this view makes the video view call a(int) and a(int, int) here. q() undoes
		// this.
		videoView.a((com.facebook.ads.internal.view.e.d.e) this);
		LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		p.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView((View) videoView, p);
		setOnTouchListener(touchListener);
	}

	public final com.facebook.ads.internal.k.e<com.facebook.ads.internal.k.f, com.facebook.ads.internal.k.d> a() {
		return eventBus;
	}

	public final void a(float volume) {
		videoView.a(volume);
		eventBus.a(volumeEvent);
	}

	@Override
	public final void a(int state) {
		// Each state constant maps to one shared event. Any state not listed here posts nothing.
		if (state == com.facebook.ads.internal.view.e.d.d.c) {
			eventBus.a(preparedEvent);
		} else if (state == com.facebook.ads.internal.view.e.d.d.h) {
			stopped = true;
			eventBus.a(stopEvent);
		} else if (state == com.facebook.ads.internal.view.e.d.d.g) {
			stopped = true;
			// Completion also cancels a pending progress tick, so no progress event follows the
			// complete event.
			handler.removeCallbacksAndMessages(null);
			eventBus.a(completeEvent);
		} else if (state == com.facebook.ads.internal.view.e.d.d.d) {
			eventBus.a(resumeEvent);
			// Clearing first keeps a repeated d state from starting a second 250 ms loop beside
			// the running one.
			handler.removeCallbacksAndMessages(null);
			// Emit a progress event every 250 ms until playback stops.
			handler.postDelayed(new Runnable() {
				@Override
				public final void run() {
					if (!stopped) {
						eventBus.a(progressEvent);
						// Re-posting itself from run() keeps the loop going until stopped is seen
						// as true or the handler is cleared.
						handler.postDelayed(this, 250L);
					}
				}
			}, 250L);
		} else if (state == com.facebook.ads.internal.view.e.d.d.e) {
			eventBus.a(pauseEvent);
			handler.removeCallbacksAndMessages(null);
		} else if (state == com.facebook.ads.internal.view.e.d.d.a) {
			eventBus.a(errorEvent);
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public final void a(int from, int to) {
		// The from and to values travel in a new p event that VideoController's seek listener
		// reads back.
		eventBus.a(new p(from, to));
	}

	public final void a(View view) {
		videoView.a(view);
	}

	public final void a(com.facebook.ads.internal.view.e.a.b_2 plugin) {
		plugins.add(plugin);
	}

	public final void a(String videoURI) {
		// url is null only when videoURI is null. In that case the plugins are detached and
		// nothing is loaded, yet stopped is still reset.
		Uri url = (videoURI != null) ? Uri.parse(videoURI) : null;
		if (url == null) {
			b();
		} else {
			for (com.facebook.ads.internal.view.e.a.b_2 videoPlugin : plugins) {
				if (videoPlugin instanceof com.facebook.ads.internal.view.e.a.c) {
					com.facebook.ads.internal.view.e.a.c p = (com.facebook.ads.internal.view.e.a.c) videoPlugin;
					// A view plugin is added and attached only while it has no parent, so a
					// repeated call does not add it twice. Other plugins are attached on every
					// call.
					if (p.getParent() == null) {
						addView(p);
						p.a(this);
					}
				} else {
					videoPlugin.a(this);
				}
			}

			videoView.a(url);
		}
		stopped = false;
	}

	public final void a(boolean autoPlay) {
		videoView.a(autoPlay);
	}

	public final void b() {
		for (com.facebook.ads.internal.view.e.a.b_2 videoPlugin : plugins) {
			if (videoPlugin instanceof com.facebook.ads.internal.view.e.a.c) {
				com.facebook.ads.internal.view.e.a.c p = (com.facebook.ads.internal.view.e.a.c) videoPlugin;
				// Mirrors a(String): a view plugin is detached and removed only while it is still
				// parented.
				if (p.getParent() != null) {
					p.b(this);
					removeView(p);
				}
			} else {
				videoPlugin.b(this);
			}
		}
	}

	public final void b(int position) {
		// After completion, stopped is cleared here so the progress loop started by the next d
		// state keeps ticking instead of ending at its first check.
		if (stopped && videoView.f() == com.facebook.ads.internal.view.e.d.d.g) {
			stopped = false;
		}

		videoView.a(position);
	}

	public final void b(String dataSource) {
		videoView.a(dataSource);
	}

	public final void b(boolean enabled) {
		fullScreen = enabled;
		videoView.b(enabled);
	}

	public final void c() {
		// The skip event is posted before videoView.b() runs.
		eventBus.a(skipEvent);
		videoView.b();
	}

	public final void c(int seekTo) {
		videoView.b(seekTo);
	}

	@Override
	public final int d() {
		// d(), e(), f(), g(), h(), k(), n(), o() and p() each return one videoView getter
		// unchanged. VideoController treats d() as the position and compares f() with duration.
		return videoView.a();
	}

	@Override
	public final long e() {
		return videoView.d();
	}

	public final int f() {
		return videoView.e();
	}

	public final int g() {
		return videoView.f();
	}

	@Override
	public final int h() {
		return videoView.g();
	}

	public final void i() {
		videoView.c();
	}

	@Override
	public final boolean j() {
		// Reruns the same context check that chose the video view implementation in the
		// constructor.
		return com.facebook.ads.internal.m.a_2.a(getContext());
	}

	@Override
	public final float k() {
		return videoView.k();
	}

	public final void l() {
		videoView.c(true);
	}

	@Override
	public final boolean m() {
		return fullScreen;
	}

	public final boolean n() {
		return videoView.h();
	}

	public final int o() {
		return videoView.j();
	}

	@Override
	protected final void onAttachedToWindow() {
		// The attach and detach events are posted before the superclass handling runs.
		eventBus.a(attachEvent);
		super.onAttachedToWindow();
	}

	@Override
	protected final void onDetachedFromWindow() {
		eventBus.a(detachEvent);
		super.onDetachedFromWindow();
	}

	public final int p() {
		return videoView.i();
	}

	public final void q() {
		// Unregisters this view first, so no later state change is forwarded to eventBus, and drops
		// the progress loop, which no state change will end once the view is unregistered.
		videoView.a((com.facebook.ads.internal.view.e.d.e) null);
		handler.removeCallbacksAndMessages(null);
		videoView.l();
	}

	@Override
	public final void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
		super.setLayoutParams(layoutParams);
	}
}
