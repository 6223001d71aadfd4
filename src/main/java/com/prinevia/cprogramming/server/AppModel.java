package com.prinevia.cprogramming.server;

/**
 * One installed app, stored as JSON by SubApp.setInstalledApps.
 */
public class AppModel {
    /**
     * The only state an AppModel holds.
     */
    private String packageName;

    public AppModel(String packageName) {
        this.packageName = packageName;
    }
}
