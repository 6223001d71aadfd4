/*
 * Exercises the video player view and its controller under Robolectric with a shadowed media
 * player. A fake 20-second video, a nonzero music volume and a callback that records each report
 * as action@time let every test compare an exact sequence against a list. Time advances only when
 * a test idles the main looper, so each reported time follows from those idle calls.
 */
package com.facebook.ads.internal.view.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.internal.k.d;
import com.facebook.ads.internal.k.f;
import com.facebook.ads.internal.view.e.b.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private static final String VIDEO = "file:///video.mp4";
    private Activity activity;
    private PlayerView player;
    private final List<String> sent = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // The video is registered as 20000 ms long with no preparation delay; volume 5 makes the
        // player start unmuted, which the volume test needs to see mute before unmute.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(VIDEO)), new ShadowMediaPlayer.MediaInfo(20000, 0));
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        player = new PlayerView(activity);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private VideoController controller() {
        return new VideoController(activity, (token, params) -> sent.add(params.get("action") + "@" + params.get("time")), player, "token");
    }

    /**
     * Shared start used by several tests: attaches the player to the activity, then idles once so
     * the work posted by the calls before it runs.
     */
    private void play() {
        activity.setContentView(player);
        player.a(VIDEO);
        player.c(1);
        idle(0);
    }

    @Test
    public void playerViewPostsItsStateChangesAndInputsAsEvents() {
        final List<String> seen = new ArrayList<>();
        // One subscriber per event class, each recording the class's simple name, so seen holds
        // every posted event in posting order.
        for (final Class type : new Class[]{l.class, j.class, n.class, h.class, com.facebook.ads.internal.view.e.b.b_2.class,
                com.facebook.ads.internal.view.e.b.d.class, r.class, q.class, u.class, w.class, x.class, p.class, s.class}) {
            player.a().a(new f() {
                public Class a() {
                    return type;
                }

                public void a(d event) {
                    seen.add(event.getClass().getSimpleName());
                }
            });
        }
        final int[] attached = new int[1];
        // Counts attach callbacks; exactly one is expected after play().
        com.facebook.ads.internal.view.e.a.c plugin = new com.facebook.ads.internal.view.e.a.c(activity) {
            public void a(PlayerView attachedTo) {
                attached[0]++;
            }

            public void b(PlayerView detachedFrom) {
            }
        };
        player.a((com.facebook.ads.internal.view.e.a.b_2) plugin);
        player.a(VIDEO);
        play();
        assertEquals(1, attached[0]);
        idle(1000);
        player.a(false);
        idle(1000);
        player.b(5000);
        player.a(0.5f);
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        player.c(1);
        player.c();
        player.i();
        // Robolectric's ShadowMediaPlayer throws this IOException when the bad file is set as a
        // data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, Uri.parse("file:///bad.mp4")), new IOException("bad"));
        player.a("file:///bad.mp4");
        ((ViewGroup) player.getParent()).removeView(player);
        player.q();
        player.a(VIDEO);
        idle(1000);
        // Seventeen events in exact order; any extra, missing or reordered event from the calls
        // above fails the test.
        assertEquals(List.of("w", "l", "j", "n", "n", "n", "n", "h", "p", "u", "s", "j", "q", "b_2", "d", "r", "x"), seen);
    }

    @Test
    public void fullScreenFollowsItsArgumentAndReleaseEndsTheProgressLoop() {
        player.b(true);
        // m() is expected to mirror the last value passed to b(boolean).
        assertTrue(player.m());
        player.b(false);
        assertFalse(player.m());

        final List<String> progress = new ArrayList<>();
        player.a().a(new f() {
            public Class a() {
                return n.class;
            }

            public void a(d event) {
                progress.add("n");
            }
        });
        play();
        idle(500);
        player.q();
        idle(1000);
        // Exactly two n events are expected before q(), and the 1000 ms idled after it must add
        // none.
        assertEquals(List.of("n", "n"), progress);
    }

    @Test
    public void controllerReportsPlaybackUntilItIsReleased() {
        VideoController controller = controller();
        play();
        idle(6000);
        player.a(false);
        player.c(1);
        player.b(9000);
        idle(0);
        player.a(0f);
        player.c();
        idle(0);
        controller.a();
        player.c(1);
        player.b(1000);
        idle(6000);
        // Reports come at 0.25 s, 2.0 s and 5.0 s, pause, resume and time all at 6.0 s, then mute,
        // skip and time at 9.0 s; the six seconds idled after controller.a() add nothing.
        assertEquals(List.of("viewable_impression@0.25", "mrc@2.0", "time@5.0", "pause@6.0", "resume@6.0", "time@6.0", "mute@9.0", "skip@9.0", "time@9.0"), sent);
    }

    private void changeVolume(int volume) {
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        // Notifying the volume_music settings URI runs the registered content observers; idle(0)
        // delivers that callback.
        activity.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music"), null);
        idle(0);
    }

    @Test
    public void volumeSettingChangeWhileAttachedReportsMuteAndUnmute() {
        // The controller is not kept; creating it is enough for volume changes to be reported
        // while the player is attached.
        controller();
        activity.setContentView(player);
        changeVolume(0);
        changeVolume(5);
        // Replacing the content view detaches the player, so the later change to 0 must report
        // nothing.
        activity.setContentView(new View(activity));
        changeVolume(0);
        assertEquals(List.of("mute@0.0", "unmute@0.0"), sent);
    }

    @Test
    public void viewabilityEventsNeedAVisiblePlayer() {
        controller();
        play();
        player.setVisibility(View.INVISIBLE);
        idle(10000);
        // While invisible only the periodic time reports at 5 and 10 s appear.
        assertEquals(List.of("time@5.0", "time@10.0"), sent);
        player.setVisibility(View.VISIBLE);
        idle(10000);
        // Viewability timing starts once visible: viewable_impression at 10.25 s and mrc at 12.0 s
        // are 0.25 s and 2 s after visibility returned at 10 s, while time reports continue every
        // 5 s.
        assertEquals(List.of("time@5.0", "time@10.0", "viewable_impression@10.25", "mrc@12.0", "time@15.0", "time@20.0"), sent);
    }
}
