/*
 * Build constants of the SDK. This build is a release build.
 */
package com.netflix.mediaclient.util;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean DEBUG_BUILD = DEBUG;

    private BuildConfig() {
    }
}
