package com.facebook.ads.internal.adapters;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Stand-in for the ad SDK's end-card layout: keeps the layout object's JSON text.
 */
public class AdLayout implements Serializable {
  private String json;

  public static AdLayout fromJson(JSONObject jsonObject) {
    AdLayout layout = new AdLayout();
    layout.json = jsonObject == null ? null : jsonObject.toString();
    return layout;
  }
}
