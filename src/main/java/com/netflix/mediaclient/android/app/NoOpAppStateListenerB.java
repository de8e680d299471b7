/*
 * Empty AppStateListener that subclasses extend to override only the callbacks they need.
 */
package com.netflix.mediaclient.android.app;

/**
 * App state listener that does nothing unless overridden.
 * 
 */
public class NoOpAppStateListenerB implements AppVisibility.AppStateListener {

    @Override
    public void onAppBackground(AppVisibility appVisibility) {
        // if not overridden, do nothing.
    }

    @Override
    public void onAppForeground(AppVisibility appVisibility) {
        // if not overridden, do nothing.
    }

}
