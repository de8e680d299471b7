/*
 * Declares session tracking hooks: reading the current session or the one for a WebViewPage,
 * creating sessions, and reacting to session starts, changes, codes, alerts, web view commands,
 * messages and timeouts.
 */
package com.netflix.games.social.logging;

import com.netflix.cl.model.event.session.Session;
import com.netflix.games.social.ui.webview.AlertType;
import com.netflix.games.social.ui.webview.WebViewAlert;
import com.netflix.games.social.ui.webview.WebViewCommand;
import com.netflix.games.social.ui.webview.WebViewPage;

public interface SessionTracker {
    Session currentSession();
    Session getSessionFor(final WebViewPage state);
    void onSessionEvent(int i, Object obj);
    void onSessionEvent(Session session);
    void onSessionStart(final Session session);
    void onSessionChanged(final Session session);
    void onSessionCode(final Session session, int i);
    /**
     * SessionInfo.Source resolves from this same package without an import.
     */
    void onSessionUpdate(final SessionInfo.Source state);
    void onCodeChanged(int i);
    Session newSession();
    void onNamedSession(final String sessionId, final WebViewPage state);
    void onCode(int i);
    void onAlert(final WebViewAlert alert);
    void onAlertType(final WebViewAlert alert, final AlertType type);
    void onWebView(final WebViewCommand view);
    void onMessage(final String msg);
    void onTimeout(long j);
}
