/*
 * AppStateListener whose overridden foreground and background callbacks both do nothing when
 * AppVisibilityMonitor invokes them.
 */
package com.netflix.mediaclient.android.app;

public class EmptyAppVisibilityListener implements AppVisibility.AppStateListener {

    @Override
    public void onAppBackground(final AppVisibility appVisibility) {
    }

    @Override
    public void onAppForeground(final AppVisibility appVisibility) {
    }
}
