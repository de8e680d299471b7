/*
 * Sends social notification analytics through a ClLogger, which is a DefaultClLogger unless
 * another is given. Presenting a notification logs a presented event, and selecting it logs a
 * selected event tagged with the select command. Both events carry the app view, the handle and an
 * optional description.
 */
package com.netflix.games.social.notifications

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.SocialNotificationPresented
import com.netflix.cl.model.event.discrete.game.SocialNotificationSelected
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger

internal class SocialNotificationMetrics(private val logger: ClLogger = DefaultClLogger()) : SocialNotificationLogger {
    override fun logPresented(appView: AppView, handle: String?, description: String?) {
        logger.logEvent(SocialNotificationPresented(appView, handle, description))
    }

    override fun logSelected(appView: AppView, handle: String?, description: String?) {
        logger.logEvent(SocialNotificationSelected(CommandValue.SelectCommand, appView, handle, description))
    }
}
