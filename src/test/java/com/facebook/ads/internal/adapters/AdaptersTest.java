/*
 * Checks the ad adapter layer under Robolectric: the registry that creates adapters by network
 * name and ad type, end-card parsing from JSON with its defaults, the once-only impression logger
 * and the order in which it fills parameters, and the rewarded-video receiver's filtering of
 * broadcasts by placement. Most tests record calls in a list and compare it with the expected
 * sequence.
 */
package com.facebook.ads.internal.adapters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.facebook.ads.internal.types.AdType;
import com.facebook.ads.internal.view.player.event.VideoEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    @Test
    public void registryCreatesTheRegisteredAdapterOfEachType() {
        // Every ad type must have an "AN" adapter whose getAdType matches the type it was asked
        // for.
        for (AdType type : AdType.values()) {
            assertEquals(type, AdapterRegistry.createAdapter("AN", type).getAdType());
        }
        assertTrue(AdapterRegistry.createAdapter("ADMOB", AdType.BANNER) instanceof AdmobBannerAdapter);
        assertNull(AdapterRegistry.createAdapter("unknown", AdType.BANNER));
        // getAdapterNames returns a comma-separated string; comparing the parts as sets ignores
        // registration order.
        assertEquals(new HashSet<>(Arrays.asList("AN", "ADMOB")), new HashSet<>(Arrays.asList(AdapterRegistry.getAdapterNames(AdType.BANNER).split(","))));
        // The Yahoo native adapter is not bundled, so it is not registered.
        assertEquals("AN", AdapterRegistry.getAdapterNames(AdType.NATIVE));
        // A name not listed for the type yields null rather than an exception.
        assertNull(AdapterRegistry.createAdapter("YAHOO", AdType.NATIVE));
    }

    @Test
    public void endCardAdReadsItsJsonWithDefaults() throws Exception {
        // A fully populated object: nested icon and image urls, an image list that holds an empty
        // string, and a non-ASCII character in the markup.
        EndCardAd ad = EndCardAd.fromJson(new JSONObject("{\"video_url\":\"v.mp4\",\"ct\":\"tok\",\"end_card_markup\":\"<b>é</b>\","
                + "\"title\":\"T\",\"icon\":{\"url\":\"i.png\"},\"image\":{\"url\":\"m.png\"},\"skippable_seconds\":5,"
                + "\"end_card_images\":[\"a\",\"\",\"b\"],\"generic_text\":{\"sponsored\":\"Ad\"},\"layout\":{\"portrait\":{}}}"));
        assertEquals("v.mp4", ad.getVideoUrl());
        assertEquals("tok", ad.getContextToken());
        // Markup comes back as bytes; the é takes two bytes in UTF-8, so this checks the encoding.
        assertArrayEquals("<b>é</b>".getBytes("UTF-8"), ad.getEndCardMarkup());
        assertEquals("T", ad.getTitle());
        assertEquals("i.png", ad.getIconUrl());
        assertEquals("m.png", ad.getImageUrl());
        assertEquals(5, ad.getSkippableSeconds());
        // The empty string in end_card_images is dropped, so three entries become two.
        assertEquals(Arrays.asList("a", "b"), ad.getEndCardImages());
        assertEquals("Ad", ad.getSponsoredText());

        // With only an empty generic_text, strings default to "", numbers to 0 and lists to empty,
        // the sponsored label becomes "Sponsored", and a portrait layout is still created.
        EndCardAd empty = EndCardAd.fromJson(new JSONObject("{\"generic_text\":{}}"));
        assertEquals("", empty.getVideoUrl());
        assertEquals("", empty.getIconUrl());
        assertEquals(0, empty.getSkippableSeconds());
        assertTrue(empty.getEndCardImages().isEmpty());
        assertEquals("Sponsored", empty.getSponsoredText());
        assertTrue(empty.getPortraitLayout() != null);
    }

    @Test
    public void impressionIsLoggedOnceWithProviderParamsFirst() {
        final List<String> events = new ArrayList<>();
        // The first lambda marks the impression, the second adds the provider's params; the
        // subclass records the map it receives and then writes its own value under the same key.
        ImpressionLogger logger = new ImpressionLogger(RuntimeEnvironment.getApplication(), () -> events.add("impression"),
                params -> params.put("key", "provider")) {
            @Override
            protected void addTrackingParams(Map<String, String> map) {
                events.add("params " + map);
                map.put("key", "logger");
            }
        };
        logger.logImpression();
        logger.logImpression();
        // The second logImpression adds nothing, and the subclass saw key=provider, so the
        // provider filled the map before addTrackingParams ran.
        assertEquals(Arrays.asList("impression", "params {key=provider}"), events);
    }

    @Test
    public void receiverForwardsItsPlacementsBroadcasts() {
        final List<String> calls = new ArrayList<>();
        // Listener proxy that records the name of each invoked method, in call order.
        RewardedVideoListener listener = (RewardedVideoListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RewardedVideoListener.class}, (proxy, method, args) -> calls.add(method.getName()));
        RewardedVideoReceiver receiver = new RewardedVideoReceiver("p1", new AnRewardedVideoAdapter(), listener);
        IntentFilter filter = receiver.createIntentFilter();
        assertEquals(7, filter.countActions());
        Context context = RuntimeEnvironment.getApplication();
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        for (VideoEvent event : VideoEvent.values()) {
            assertTrue(filter.hasAction(event.getAction("p1")));
            // Each event is also sent for p2; those actions belong to another placement, so the p1
            // receiver must not forward them.
            context.sendBroadcast(new Intent(event.getAction("p1")));
            context.sendBroadcast(new Intent(event.getAction("p2")));
        }
        // Broadcasts are queued on the main looper; idling delivers them before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onRewardedVideoCompleted", "onRewardedVideoError", "onAdClicked", "onRewardedVideoImpression",
                "onRewardedVideoClosed", "onRewardServerSuccess", "onRewardServerFailed"), calls);
    }
}
