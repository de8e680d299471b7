/*
 * Logs the social notification popups: one presented event when a popup shows, one selected event
 * when the player taps it. SocialNotificationMetrics sends them through client logging.
 */
package com.netflix.games.social.notifications

import com.netflix.cl.model.AppView

interface SocialNotificationLogger {
    fun logPresented(appView: AppView, handle: String?, description: String?)

    fun logSelected(appView: AppView, handle: String?, description: String?)
}
