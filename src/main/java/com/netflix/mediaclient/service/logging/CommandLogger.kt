/*
 * Logs a user's command: a command is a session that starts and ends at once.
 */
package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.command.Command

object CommandLogger {
    @JvmStatic
    fun logCommand(command: Command) {
        Logger.INSTANCE.endSession(Logger.INSTANCE.startSession(command))
    }
}
