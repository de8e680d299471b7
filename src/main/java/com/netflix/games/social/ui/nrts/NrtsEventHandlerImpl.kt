/*
 * Turns incoming real-time topic events into social database updates for the current profile.
 * After initialize supplies the user agent, database events API and sink, onEvent parses each
 * topic event's JSON into an NrtsEventData and checks that it is addressed to the active profile's
 * ucid. It then maps the topic string to an NrtsTopic and launches a coroutine in this handler's
 * own scope to write relationship or presence changes. The sink is called around those writes to
 * acknowledge a player, to reload when no relation entry was updated, or to sync after an invite
 * is stored locally. Events that arrive before initialize are logged and dropped.
 */
package com.netflix.games.social.ui.nrts

import android.content.Context
import com.netflix.games.internal.GamesTime
import com.netflix.games.social.NrtsMetricsFlags
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialDatabaseEventsApi
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.webview.NrtsEventCollector
import com.netflix.games.social.ui.webview.WebViewNrtsEventCollector
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.events.NrtsEvent
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The default context uses a SupervisorJob, so one failed launched update neither cancels this
 * scope nor its sibling updates; all launches run on Dispatchers.IO.
 */
class NrtsEventHandlerImpl(
    private val context: Context,
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob() + CoroutineName("SocialNrtsEventHandlerImpl")
) : NrtsEventHandler, CoroutineScope {
    private val tag = "nf_SocialNrtsEventHandlerImpl"
    /**
     * Built lazily, so the collector is created only when the metrics flag is on and a topic event
     * actually arrives.
     */
    private val collectorBuilder: NrtsEventCollector by lazy {
        WebViewNrtsEventCollector.create(context)
    }

    /**
     * Gates onEvent; once true it never resets, and a later initialize call only replaces the
     * three collaborators below.
     */
    private var initialized = false
    private var userAgent: UserAgent? = null
    private var databaseEventsApi: SocialDatabaseEventsApi? = null
    private var sink: NrtsEventSink? = null

    /**
     * Must run before any event can be handled; every collaborator is nullable until this call
     * stores it.
     */
    override fun initialize(
        userAgent: UserAgent,
        eventsApi: SocialDatabaseEventsApi,
        sink: NrtsEventSink
    ) {
        initialized = true
        this.userAgent = userAgent
        databaseEventsApi = eventsApi
        this.sink = sink
    }

    override fun onEvent(topic: String, event: NrtsEvent) {
        if (!initialized) {
            Log.d(tag, "Not initialized,$topic, $event")
            return
        }
        // Forward the raw event payload to the collector when enabled
        if (NrtsMetricsFlags.isEnabled() && event is NrtsEvent.TopicEvent) {
            // This collection happens before, and regardless of, the id and profile checks below,
            // so events later dropped are still collected.
            event.payload.json()?.let { json ->
                collectorBuilder.collect(json)
            }
        }
        if (event is NrtsEvent.TopicEvent) {
            val jsonObject = event.payload.json()
            Log.i(tag, "getNrtsEventData: $jsonObject")

            // Missing fields fall back: targetTopic to the subscribed topic, ids to empty strings,
            // updatedAt to the current clock; e.g. {"playerId":"p1","targetPlayerId":"u1"} gives
            // targetTopic = topic and updatedAt = now.
            val targetTopic = jsonObject.optString("targetTopic", topic)
            val targetPlayerId = jsonObject.optString("targetPlayerId")
            val playerId = jsonObject.optString("playerId")
            val updatedAt = jsonObject.optLong("updatedAt", GamesTime.clock.now())

            // takeIf discards any event lacking either player id, so nothing below runs for it.
            NrtsEventData(
                targetTopic = targetTopic,
                targetPlayerId = targetPlayerId,
                playerId = playerId,
                updatedAt = updatedAt
            ).takeIf { (it.targetPlayerId.isNotEmpty() && it.playerId.isNotEmpty()) }
                ?.let { eventData ->
                    val socialEvent = NrtsTopic.values().find { topic.contains(it.topic) }
                    // With no user agent or no current profile the event is dropped without a log
                    // line.
                    val profile = userAgent?.currentProfile
                    if (profile != null) {
                        // Only events whose targetPlayerId equals the active profile's ucid are
                        // applied; others are just logged.
                        if (profile.ucid != eventData.targetPlayerId) {
                            Log.i(tag, "got nrtsEvent for wrong profile")
                        } else {
                            val ucid = profile.ucid
                            // The topic is matched against the raw subscribed topic, not
                            // targetTopic: the first NrtsTopic, in declaration order, whose topic
                            // value is a substring wins, and no match yields null, which reaches
                            // the else branch.
                            when (socialEvent) {
                                NrtsTopic.NRTS_TOPIC_BLOCKED -> {
                                    Log.i(tag, "handleBlockedEvent: socialEvent: $socialEvent, eventData: $eventData")
                                    // A null result means no entry was updated or no API is set;
                                    // either way the sink reloads its data.
                                    launch {
                                        val playerEntry = databaseEventsApi?.updateOnNrtsRelationEvent(
                                            ucid,
                                            eventData.playerId,
                                            SocialRelationship.BLOCKED
                                        )
                                        if (playerEntry == null) {
                                            // No entry was updated, so reload
                                            sink?.reload()
                                        }
                                    }
                                }

                                NrtsTopic.NRTS_TOPIC_UNBLOCKED -> {
                                    Log.i(tag, "handleUnBlockedEvent: socialEvent: $socialEvent, eventData: $eventData")
                                    // Same flow as the blocked case, except the relationship is
                                    // reset to NONE.
                                    launch {
                                        val playerEntry = databaseEventsApi?.updateOnNrtsRelationEvent(
                                            ucid,
                                            eventData.playerId,
                                            SocialRelationship.NONE
                                        )
                                        if (playerEntry == null) {
                                            // No entry was updated, so reload
                                            sink?.reload()
                                        }
                                    }
                                }

                                NrtsTopic.NRTS_TOPIC_INVITE_RECEIVED -> {
                                    Log.i(tag, "handleInviteReceivedEvent: socialEvent: $socialEvent, eventData: $eventData")
                                    launch {
                                        // The sink acknowledgement is tried first; only when it
                                        // gives no result or carries an error is the invite stored
                                        // as INCOMING_INVITE, and a sync follows only if that
                                        // write returned an entry.
                                        val result = sink?.acknowledge(eventData.playerId)
                                        if (result == null || result.error != null) {
                                            val playerEntry = databaseEventsApi?.updateOnNrtsRelationEvent(
                                                ucid,
                                                eventData.playerId,
                                                SocialRelationship.INCOMING_INVITE
                                            )
                                            if (playerEntry != null) {
                                                sink?.sync()
                                            }
                                        }
                                    }
                                }

                                NrtsTopic.NRTS_TOPIC_INVITE_ACCEPTED -> {
                                    Log.i(tag, "handleInviteAcceptedEvent: socialEvent: $socialEvent, eventData: $eventData")
                                    launch {
                                        // The acknowledgement result is ignored; the CONNECTED
                                        // write always runs once acknowledge returns.
                                        sink?.acknowledge(eventData.playerId)
                                        databaseEventsApi?.updateOnNrtsRelationEvent(
                                            ucid,
                                            eventData.playerId,
                                            SocialRelationship.CONNECTED
                                        )
                                    }
                                }

                                NrtsTopic.NRTS_TOPIC_INVITE_WITHDRAWN -> {
                                    // Withdrawn invites are only logged
                                    Log.i(tag, "todo handleInviteWithdrawnEvent: $eventData")
                                }

                                NrtsTopic.NRTS_TOPIC_FRIENDSHIP_REMOVED -> {
                                    Log.i(tag, "handleFriendshipRemovedEvent: socialEvent: $socialEvent, eventData: $eventData")
                                    launch {
                                        // Same order as the accepted case, but the relationship is
                                        // cleared to NONE.
                                        sink?.acknowledge(eventData.playerId)
                                        databaseEventsApi?.updateOnNrtsRelationEvent(
                                            ucid,
                                            eventData.playerId,
                                            SocialRelationship.NONE
                                        )
                                    }
                                }

                                NrtsTopic.NRTS_TOPIC_PRESENCE_EVENT -> {
                                    val topicData = event as NrtsEvent.TopicEvent
                                    Log.i(tag, "handlePresenceEvent: topicData: $topicData, eventData: $eventData")
                                    // Anything other than exactly "ONLINE", including a missing
                                    // field, counts as OFFLINE.
                                    val presenceState = if (topicData.payload.json().optString("presenceState") == "ONLINE") {
                                        PresenceStatus.ONLINE
                                    } else {
                                        PresenceStatus.OFFLINE
                                    }
                                    val gameIdString = topicData.payload.json().optString("gameId")
                                    // A missing or non-numeric gameId becomes null, e.g. "42"
                                    // gives 42 while "" or "abc" gives null.
                                    val gameId = gameIdString.toIntOrNull()
                                    launch {
                                        // The event's updatedAt is passed so the stored presence
                                        // carries the payload's time, or the receive time when the
                                        // payload had none.
                                        val presenceEntry = databaseEventsApi?.updateOnNrtsPresenceEvent(
                                            ucid,
                                            eventData.playerId,
                                            presenceState,
                                            eventData.updatedAt,
                                            gameId
                                        )
                                        // The player is acknowledged only when the presence write
                                        // returned no entry.
                                        if (presenceEntry == null) {
                                            sink?.acknowledge(eventData.playerId)
                                        }
                                    }
                                }

                                else -> {
                                    // Topics with no matching NrtsTopic also arrive here as null.
                                    Log.w(tag, "Unhandled topic: $socialEvent, $eventData")
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Fields parsed from one payload; targetTopic is carried along but is only used in log output
     * here.
     */
    data class NrtsEventData(
        val targetTopic: String,
        val targetPlayerId: String,
        val playerId: String,
        val updatedAt: Long
    )
}
