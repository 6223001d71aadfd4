package com.facebook.ads;

/**
 * Stand-in for the ad SDK's error: a code and a message.
 */
public class AdError {
  public static final AdError VIDEO_ERROR = new AdError(2003, "Video error");

  public final int errorCode;
  public final String errorMessage;

  public AdError(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }
}
