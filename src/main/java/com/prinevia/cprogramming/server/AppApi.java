package com.prinevia.cprogramming.server;

/**
 * Retrofit service built by SubApp.getApi and SubApp.getPublicIPApi.
 */
public interface AppApi {
}
