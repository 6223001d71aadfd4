/*
 * Holds the creative data for a video ad with an end card, built once by fromJson and read through
 * getters. Every field is final except landing URL and session token, which stay null until
 * package-private setters fill them. fromJson tolerates missing keys: strings become empty,
 * numbers zero, a missing layout object a default AdLayout, and missing sponsored text
 * "Sponsored". Serializing an instance also serializes its layout and image list.
 */
package com.facebook.ads.internal.adapters;

import android.ads.util.AdUtils;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EndCardAd implements Serializable {
    private final String videoUrl;
    private final String contextToken;
    /**
     * Bytes produced by AdUtils.toBytes from the JSON string; getEndCardMarkup returns this same
     * array, so writes by a caller change this instance.
     */
    private final byte[] endCardMarkup;
    private final String advertiserName;
    private final String title;
    private final String subtitle;
    private final String body;
    private final String iconUrl;
    private final String imageUrl;
    private final int skippableSeconds;
    /**
     * Never null: parseStringList returns a new list even when the key is absent.
     */
    private final List<String> endCardImages;
    private final AdLayout portraitLayout;

    private final String fbadCommand;
    private final String callToAction;

    private final String sponsoredText;
    private final String adChoicesLinkUrl;

    /**
     * Unlike the other fields these are mutable and start null until setLandingUrl or
     * setSessionToken runs.
     */
    private String landingUrl;
    private String sessionToken;

    // Activation command, video duration, landscape layout and rating are parsed but not kept.
    private EndCardAd(
            String videoUrl,
            String contextToken,
            byte[] endCardMarkup,
            String activationCommand,
            String advertiserName,
            String title,
            String subtitle,
            String body,
            String iconUrl,
            String imageUrl,
            int skippableSeconds,
            int videoDurationSec,
            AdLayout portraitLayout,
            AdLayout landscapeLayout,
            double ratingValue,
            int ratingCount,
            List<String> endCardImages,
            String fbadCommand,
            String callToAction,
            String adChoicesLinkUrl,
            String sponsoredText) {
        this.videoUrl = videoUrl;
        this.contextToken = contextToken;
        this.endCardMarkup = endCardMarkup;
        this.advertiserName = advertiserName;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.skippableSeconds = skippableSeconds;
        this.portraitLayout = portraitLayout;
        this.endCardImages = endCardImages;
        this.fbadCommand = fbadCommand;
        this.callToAction = callToAction;
        this.adChoicesLinkUrl = adChoicesLinkUrl;
        this.sponsoredText = sponsoredText;
    }

    public static EndCardAd fromJson(JSONObject jsonObject) {
        // When layout is absent, both orientations get a fresh default AdLayout instead of null.
        JSONObject layout = jsonObject.optJSONObject("layout");
        JSONObject generic_text = jsonObject.optJSONObject("generic_text");

        return new EndCardAd(
                jsonObject.optString("video_url"),
                jsonObject.optString("ct"),
                AdUtils.toBytes(jsonObject.optString("end_card_markup")),
                jsonObject.optString("activation_command"),
                jsonObject.optString("advertiser_name"),
                jsonObject.optString("title"),
                jsonObject.optString("subtitle"),
                jsonObject.optString("body"),
                jsonObject.optJSONObject("icon") != null ? jsonObject.optJSONObject("icon").optString("url") : "",
                jsonObject.optJSONObject("image") != null ? jsonObject.optJSONObject("image").optString("url") : "",
                jsonObject.optInt("skippable_seconds"),
                jsonObject.optInt("video_duration_sec"),
                layout != null ? AdLayout.fromJson(layout.optJSONObject("portrait")) : new AdLayout(),
                layout != null ? AdLayout.fromJson(layout.optJSONObject("landscape")) : new AdLayout(),
                jsonObject.optDouble("rating_value", 0.0),
                jsonObject.optInt("rating_count", 0),
                parseStringList(jsonObject.optJSONArray("end_card_images")),
                jsonObject.optString("fbad_command"),
                jsonObject.optString("call_to_action"),
                jsonObject.optString("ad_choices_link_url"),
                generic_text != null ? generic_text.optString("sponsored", "Sponsored") : "Sponsored");
    }

    /**
     * Copies only non-empty entries, e.g. ["a", "", "b"] gives [a, b]; a null array gives an empty
     * list.
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        List<String> list;
        if (jsonArray == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                String str = jsonArray.optString(i);
                if (!TextUtils.isEmpty(str)) {
                    list.add(str);
                }
            }
        }
        return list;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    final void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public final String getContextToken() {
        return contextToken;
    }

    final void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public final byte[] getEndCardMarkup() {
        return endCardMarkup;
    }

    public final String getAdvertiserName() {
        return advertiserName;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getBody() {
        return body;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final int getSkippableSeconds() {
        return skippableSeconds;
    }

    public final String getSessionToken() {
        return sessionToken;
    }

    public final AdLayout getPortraitLayout() {
        return portraitLayout;
    }

    public final List<String> getEndCardImages() {
        // Read-only view backed by the stored list, so callers cannot add or remove images.
        return Collections.unmodifiableList(endCardImages);
    }

    public final String getFbadCommand() {
        return fbadCommand;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final String getAdChoicesLinkUrl() {
        return adChoicesLinkUrl;
    }

    public final String getLandingUrl() {
        return landingUrl;
    }

    public final String getSponsoredText() {
        return sponsoredText;
    }
}
