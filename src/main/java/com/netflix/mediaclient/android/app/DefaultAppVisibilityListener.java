/*
 * Implements AppStateListener with empty callbacks, so foreground and background events are
 * ignored.
 */
package com.netflix.mediaclient.android.app;

public class DefaultAppVisibilityListener implements AppVisibility.AppStateListener {

    public void onAppBackground(AppVisibility appVisibility) {
    }

    public void onAppForeground(AppVisibility appVisibility) {
    }

}
