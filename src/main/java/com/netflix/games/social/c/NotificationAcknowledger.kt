/*
 * Groups player entries by notification state and acknowledges the two states that need it:
 * incoming invites first, then outgoing invites that were accepted. Each group goes to the metrics
 * collector, and only the entries it returns are saved through the database manager with their
 * acknowledged state.
 */
package com.netflix.games.social.c

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.mediaclient.Log

class NotificationAcknowledger(
    private val databaseManager: SocialDatabaseManager,
    private val metricsCollector: StatefulSystemMetricsCollector
) {
    suspend fun acknowledgeNotifications(entries: List<SocialPlayerEntry>) {
        // Entries keep their input order within each state's group, and entries in any other state
        // are dropped without a call.
        val entriesWithStates = entries.groupBy { it.notificationState }

        entriesWithStates[SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE]
            ?.takeIf { it.isNotEmpty() }
            ?.let { incoming ->
                metricsCollector.acknowledgeIncomingInvites(incoming).data?.forEach { entry ->
                    Log.d("nf_social_operationAcknowledgeNotification", "Updating incoming friend invite to acknowledged: ${entry.handle}")
                    // The loop runs only over entries in the collector result's data, so a null
                    // data field writes nothing; copy changes only the notification state.
                    val acknowledgedEntry = entry.copy(
                        notificationState = SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED
                    )
                    // Each entry is its own update call, so the entries updated before a thrown
                    // exception stay acknowledged.
                    databaseManager.updateEntry(acknowledgedEntry)
                }
            }

        // Runs only after every incoming-invite update above has finished, and uses the same rule
        // of updating only what the collector returns.
        entriesWithStates[SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED]
            ?.takeIf { it.isNotEmpty() }
            ?.let { outgoing ->
                metricsCollector.acknowledgeOutgoingInvites(outgoing).data?.forEach { entry ->
                    Log.d("nf_social_operationAcknowledgeNotification", "Updating outgoing friend invite to acknowledged: ${entry.handle}")
                    val acknowledgedEntry = entry.copy(
                        notificationState = SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
                    )
                    databaseManager.updateEntry(acknowledgedEntry)
                }
            }
    }

    companion object
}
