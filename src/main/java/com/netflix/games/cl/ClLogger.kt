/*
 * Defines the operations for logging discrete events and exceptions, and for starting and ending
 * logging sessions.
 */
package com.netflix.games.cl

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

interface ClLogger {
    fun logEvent(event: DiscreteEvent)
    fun logException(t: Throwable)
    fun startSession(session: Session): Long?
    fun endSession(ended: SessionEnded): Boolean
}
