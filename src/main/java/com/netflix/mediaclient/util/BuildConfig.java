/*
 * Build constants of the SDK. This build is a release build of SDK 1.9.0 (the version the menu's
 * help request and user version give), build 16.
 */
package com.netflix.mediaclient.util;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean DEBUG_BUILD = DEBUG;
    public static final String VERSION_NAME = "1.9.0";
    public static final int VERSION_CODE = 16;

    private BuildConfig() {
    }
}
