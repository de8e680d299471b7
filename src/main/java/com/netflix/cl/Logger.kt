/*
 * The client logger. It keeps the latest context of each kind and the open sessions, gives each
 * event an id and a time, attaches the contexts and open session ids to it, and hands the events in
 * envelopes to the EventSender (all that are waiting, as soon as a sender is set). Until a sender
 * is set it is disabled: navigation logging skips its work, but events are still kept for it. The
 * platform, when started, gives the clock and the source and schema of the envelopes.
 */
package com.netflix.cl

import com.netflix.cl.model.envelope.LoggingEnvelope
import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.event.Event
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicLong

object Logger {
    /** The same object, for callers that reach it as Logger.INSTANCE. */
    @Suppress("PropertyName")
    val INSTANCE: Logger get() = this

    @Volatile
    private var platform: Platform? = null
    @Volatile
    private var eventSender: EventSender? = null
    private val contexts = LinkedHashMap<Class<*>, CLContext>()
    private val openSessions = LinkedHashMap<Long, Session>()
    private val pending = ArrayList<JSONObject>()
    private val ids = AtomicLong()

    @JvmStatic
    fun start(platform: Platform) {
        this.platform = platform
        flush()
    }

    @JvmStatic
    fun setEventSender(sender: EventSender?) {
        eventSender = sender
        flush()
    }

    @JvmStatic
    fun isDisabled(): Boolean = eventSender == null

    @JvmStatic
    fun addContext(context: CLContext): Long {
        synchronized(this) { contexts[context.javaClass] = context }
        return ids.incrementAndGet()
    }

    @JvmStatic
    fun removeExclusiveContext(type: Class<out CLContext>): Boolean = synchronized(this) { contexts.remove(type) != null }

    @JvmStatic
    fun logEvent(event: Event): Long {
        val id = enqueue(event)
        flush()
        return id
    }

    /** Sends the event at once, alone, to the given endpoint path. */
    @JvmStatic
    fun logPriorityEvent(event: Event, path: String): Long {
        val json = stamp(event)
        send(listOf(json), path)
        return event.id
    }

    @JvmStatic
    fun startSession(session: Session): Long? {
        val id = enqueue(session)
        synchronized(this) { openSessions[id] = session }
        flush()
        return id
    }

    @JvmStatic
    fun endSession(sessionId: Long?): Boolean {
        val session = removeSession(sessionId) ?: return false
        logEvent(SessionEnded(session))
        return true
    }

    @JvmStatic
    fun endSession(ended: SessionEnded): Boolean {
        removeSession(ended.session.id) ?: return false
        logEvent(ended)
        return true
    }

    @JvmStatic
    fun cancelSession(sessionId: Long?): Boolean {
        val session = removeSession(sessionId) ?: return false
        logEvent(SessionCanceled(session))
        return true
    }

    /** The latest open session of the given type, or null. */
    @JvmStatic
    fun getExclusiveSession(type: String): Session? =
        synchronized(this) { openSessions.values.lastOrNull { it.type == type } }

    @JvmStatic
    fun existExclusiveSession(type: String): Boolean = getExclusiveSession(type) != null

    @JvmStatic
    fun flush() {
        val batch = synchronized(this) {
            if (eventSender == null || pending.isEmpty()) return
            ArrayList(pending).also { pending.clear() }
        }
        send(batch, null)
    }

    private fun removeSession(sessionId: Long?): Session? = synchronized(this) { openSessions.remove(sessionId) }

    private fun enqueue(event: Event): Long {
        val json = stamp(event)
        synchronized(this) { pending.add(json) }
        return event.id
    }

    private fun stamp(event: Event): JSONObject {
        event.id = ids.incrementAndGet()
        event.time = platform?.currentTimeInMs ?: System.currentTimeMillis()
        val json = event.toJSONObject()
        synchronized(this) {
            json.put("contexts", JSONArray().apply {
                contexts.values.forEach { put(it.toJSONObject().put("type", it.javaClass.simpleName)) }
            })
            json.put("sessionIds", JSONArray(openSessions.keys.toList()))
        }
        return json
    }

    private fun send(events: List<JSONObject>, path: String?) {
        val sender = eventSender
        if (sender == null) {
            synchronized(this) { pending.addAll(events) }
            return
        }
        val platform = platform
        sender.sendEnvelope(
            LoggingEnvelope(
                platform?.loggingSource?.name,
                platform?.loggingSchema?.name,
                platform?.schemaVersion,
                events,
                path
            )
        )
    }
}
