/*
 * Checks SubApp's stored settings under Robolectric: keywords from a server response saved and
 * read back through typed getters, the two clearing calls, null and malformed stored data, values
 * that deleteKeywords must keep, network reporting and the API getters. response() builds each
 * HomeResponse from JSON, so Gson's mapping of the data.KEYWORD array is part of every keyword
 * test.
 */
package com.prinevia.cprogramming.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.prinevia.cprogramming.server.AppModel;
import com.prinevia.cprogramming.server.HomeResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SubAppTest {
    private final SubApp app = SubApp.getInstance();

    /**
     * Reads its arguments as keyword, value pairs inside {"data":{"KEYWORD":[...]}}; for example
     * ("a","1") gives one object with KEYWORD a and VALUE 1. Text is appended unescaped, so it
     * must hold no quotes. An odd count throws ArrayIndexOutOfBoundsException at the last key.
     */
    private static HomeResponse response(String... pairs) {
        StringBuilder json = new StringBuilder("{\"data\":{\"KEYWORD\":[");
        for (int i = 0; i < pairs.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"KEYWORD\":\"").append(pairs[i]).append("\",\"VALUE\":\"").append(pairs[i + 1]).append("\"}");
        }
        return new Gson().fromJson(json.append("]}}").toString(), HomeResponse.class);
    }

    /**
     * Each value here is distinct, so a getter reading the wrong key fails the list comparison
     * below. The keys keep their mixed letter case.
     */
    private static final String[] ALL = {"kadsgoogletopbannerapp", "top", "KADSGOOGLEBOTTOMBANNERAPP", "bottom",
            "KAdsFBBottomBannerApp", "fbBottom", "KAdsGoogleInterstitial", "full", "KAdsGoogleInterstitialVideo", "video",
            "KAdsFBInterstitial", "fbFull", "KAnroidHardUpdate", "3", "KAnroidCurrentVersion", "2",
            "KAdsTaskStartCountDownTimer", "10", "KAdsTaskEndCountDownTimer", "20", "KAdsInterstitialIntervalInSecond", "30",
            "Isadg", "0", "kversion", "7"};

    /**
     * Reads the keyword version straight from the MASTER_PERF preferences; it is null when never
     * written.
     */
    private String kVersion() {
        return app.getSharedPreferences(AppConstants.MASTER_PERF, Context.MODE_PRIVATE).getString(AppConstants.KEYWORD_VERSION, null);
    }

    /**
     * Before any save, isGoogleAds is "1" and ad ids are empty. Code 0 stores every pair.
     * deleteFullScreenKeywords clears only the two Google full-screen ids and sets the freeze.
     * deleteKeywords clears the rest and the freeze but keeps the keyword version.
     */
    @Test
    public void keywordsAreSavedUnderTheirConstantsAndReadBack() {
        assertEquals("1", app.isGoogleAds());
        assertEquals("", app.getTopBannerAdId());
        app.saveKeywords(response(ALL), 0);
        assertEquals(Arrays.asList("top", "bottom", "fbBottom", "full", "video", "fbFull", "3", "2", "10", "20", "30", "0", "7"),
                Arrays.asList(app.getTopBannerAdId(), app.getBottomBannerAdId(), app.getBottomFBBannerAdId(), app.getFullScreenAdId(),
                        app.getFullScreenVideoAdId(), app.getFBFullScreenAdId(), app.getHardUpdateVersion(), app.getCurrentVersion(),
                        app.getStartTime(), app.getEndTime(), app.getFullScreenAdInterval(), app.isGoogleAds(), kVersion()));
        assertEquals("kadsgoogletopbannerapp", app.getKeywords().getData().getKEYWORD().get(0).getKEYWORD());
        assertFalse(app.isBannerFreeze());

        app.deleteFullScreenKeywords();
        assertEquals("", app.getFullScreenAdId());
        assertEquals("", app.getFullScreenVideoAdId());
        assertEquals("fbFull", app.getFBFullScreenAdId());
        assertTrue(app.isBannerFreeze());

        app.deleteKeywords();
        assertEquals("", app.getTopBannerAdId());
        assertNull(app.getKeywords());
        assertFalse(app.isBannerFreeze());
        assertEquals("7", kVersion());
    }

    /**
     * Code 4002 still stores banner ids but leaves all three full-screen ids empty, the FB one
     * included, which deleteFullScreenKeywords keeps. It also sets the freeze.
     */
    @Test
    public void errorCode4002FreezesAndSkipsFullscreenIds() {
        app.saveKeywords(response(ALL), 4002);
        assertTrue(app.isBannerFreeze());
        assertEquals("", app.getFullScreenAdId());
        assertEquals("", app.getFullScreenVideoAdId());
        assertEquals("", app.getFBFullScreenAdId());
        assertEquals("top", app.getTopBannerAdId());
    }

    /**
     * A null response stores nothing. A stored keywords string that is not valid JSON reads back
     * as null instead of throwing. Saving null favorites leaves getFavs null.
     */
    @Test
    public void badOrMissingStoredDataIsIgnored() {
        app.saveKeywords(null, 0);
        assertNull(app.getKeywords());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("constant_keywords", "{bad").apply();
        assertNull(app.getKeywords());
        assertNull(app.getFavs());
        app.saveFavs(null);
        assertNull(app.getFavs());
    }

    /**
     * These flags, the code and the installed apps are stored apart from the keywords, so
     * deleteKeywords must not reset them. Installed apps read back as a JSON array.
     */
    @Test
    public void masterFlagsCodePolicyAndInstalledApps() {
        assertFalse(app.isMasterInstalled());
        assertEquals(0, app.getCode());
        app.setIsMasterInstalled(true);
        app.setCode(42);
        app.setIsPolicyAccepted(true);
        app.setInstalledApps(Arrays.asList(new AppModel("com.example.one")));
        app.deleteKeywords();
        assertTrue(app.isMasterInstalled());
        assertEquals(42, app.getCode());
        assertTrue(app.isPolicyAccepted());
        assertEquals("[{\"packageName\":\"com.example.one\"}]", app.getInstalledApps());
    }

    /**
     * The type name, which newInstance takes no argument for, is set through the mTypeName field.
     * The coarse State reuses the DetailedState's name, so a detailed state with no coarse twin,
     * such as IDLE, makes valueOf throw.
     */
    private static NetworkInfo info(int type, String name, NetworkInfo.DetailedState state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, type, 0, true, NetworkInfo.State.valueOf(state.name()));
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /**
     * A Wi-Fi entry that is only CONNECTING still yields WIFI ahead of a CONNECTED mobile one.
     * With Wi-Fi disconnected the answer falls to MOBILE_DATA, and with both disconnected to
     * NO_NETWORK, where isInternetAvailable turns false.
     */
    @Test
    public void connectionFollowsTheNetworkStates() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.DetailedState.CONNECTING));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.DetailedState.CONNECTED));
        assertEquals(AppConstants.WIFI, app.getConnection());
        assertTrue(app.isInternetAvailable());

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.DetailedState.DISCONNECTED));
        assertEquals(AppConstants.MOBILE_DATA, app.getConnection());

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.DetailedState.DISCONNECTED));
        assertEquals(AppConstants.NO_NETWORK, app.getConnection());
        assertFalse(app.isInternetAvailable());
    }

    @Test
    public void apisAreBuilt() {
        assertNotNull(app.getApi());
        assertNotNull(app.getPublicIPApi());
    }
}
