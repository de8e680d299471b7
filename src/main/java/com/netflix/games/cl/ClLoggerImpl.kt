/*
 * Forwards every ClLogger call unchanged to the static Logger, and returns its session id or
 * success flag exactly as Logger gives it.
 */
package com.netflix.games.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.mediaclient.service.logging.ExceptionLogging

internal class ClLoggerImpl : ClLogger {
    override fun logEvent(event: DiscreteEvent) {
        Logger.logEvent(event)
    }

    /**
     * Exceptions skip Logger and go to ExceptionLogging, a separate sink from the event stream.
     */
    override fun logException(t: Throwable) {
        ExceptionLogging.logThrowable(t)
    }

    override fun startSession(session: Session): Long? {
        return Logger.startSession(session)
    }

    override fun endSession(ended: SessionEnded): Boolean {
        return Logger.endSession(ended)
    }
}
