package com.netflix.games.social.ui.webview;

/**
 * Declares start, navigate, reset and stop callbacks for web view navigation, plus alert delivery.
 */
public interface WebViewNavigator {
    void onStart();
    void onNavigate();
    void onReset();
    void onStop();
    void onAlert(final WebViewAlert alert);
}
