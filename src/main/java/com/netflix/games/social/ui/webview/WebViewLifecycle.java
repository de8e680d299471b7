package com.netflix.games.social.ui.webview;

/**
 * Declares resume, create and destroy callbacks for a web view.
 */
public interface WebViewLifecycle {
    void onResume();
    void onCreate();
    void onDestroy();
}
