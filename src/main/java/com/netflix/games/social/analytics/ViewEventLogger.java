/*
 * Declares two ways to record an AppView together with a message and one extra string.
 */
package com.netflix.games.social.analytics;

import com.netflix.cl.model.AppView;

public interface ViewEventLogger {
    void trackView(final AppView view, final String message, String str);
    void logView(final AppView view, final String message, String str);
}
