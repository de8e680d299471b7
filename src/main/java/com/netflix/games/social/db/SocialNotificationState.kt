/*
 * Tracks, for each stored social player, whether a friend-invite notification is pending, sent or
 * acknowledged. onServerEntry derives the state when a server entry arrives, from the new
 * relationship, the stored entry and whether the server sent a snapshot. onNotified then advances
 * the state once a notification has gone out. Acknowledged states never change in onNotified, and
 * onServerEntry returns one whenever a snapshot exists.
 */
package com.netflix.games.social.db

import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.notifications.SocialNotificationType

/**
 * Notification state of a social player entry for incoming invites and accepted outgoing invites.
 */
enum class SocialNotificationState(
    val value: Int,
) {
    /**
     * The values skip 3; both methods compare enum constants, not these numbers.
     */
    NONE(0),
    NOTIFY_ON_INCOMING_INVITE(1),
    NOTIFY_ON_OUTGOING_INVITE_ACCEPTED(2),
    NOTIFIED_ON_INCOMING_INVITE(4),
    NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED(5),
    NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED(6),
    NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED(7),
    ;

    /**
     * Returns the state after a notification of [notificationType] has been sent.
     *
     * Acknowledged states stay unchanged.
     */
    fun onNotified(notificationType: SocialNotificationType): SocialNotificationState {
        if (this == NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED ||
            this == NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
        ) {
            return this
        }

        return when (notificationType) {
            // Example: NONE or NOTIFY_ON_INCOMING_INVITE becomes NOTIFIED_ON_INCOMING_INVITE,
            // while NOTIFY_ON_OUTGOING_INVITE_ACCEPTED is returned unchanged.
            SocialNotificationType.INCOMING_INVITE ->
                // A pending notification for an accepted outgoing invite is kept.
                if (this == NOTIFY_ON_OUTGOING_INVITE_ACCEPTED) {
                    this
                } else {
                    NOTIFIED_ON_INCOMING_INVITE
                }
            // Any unacknowledged state, including a pending incoming invite, becomes
            // NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED, so a pending incoming notification is dropped.
            SocialNotificationType.OUTGOING_INVITE_ACCEPTED -> NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
        }
    }

    companion object {
        const val TAG = "nf_SocialNotificationState"

        /**
         * Returns the notification state for [existingEntry] after [serverEntry] has been received.
         */
        fun onServerEntry(
            existingEntry: SocialPlayerEntry?,
            serverEntry: SocialPlayerServerEntry,
        ): SocialNotificationState {
            val oldRelationship = existingEntry?.relationship
            val existingState = existingEntry?.notificationState
            val newRelationship = serverEntry.socialRelationship
            // Only whether a snapshot exists matters, not its content. Either acknowledged kind
            // counts as notified, so a stored NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED entry that
            // turns CONNECTED becomes NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED.
            val snapshotHadBeenNotified = serverEntry.readAt != null

            // A server snapshot or an acknowledged state means the player has already been notified.
            val previouslyNotified =
                snapshotHadBeenNotified ||
                    existingState === NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED ||
                    existingState === NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED

            // No record exists yet for this UCID.
            if (existingEntry == null) {
                return when (newRelationship) {
                    SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE ->
                        if (previouslyNotified) {
                            NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED
                        } else {
                            NOTIFY_ON_INCOMING_INVITE
                        }
                    SocialRelationship.CONNECTED ->
                        if (previouslyNotified) {
                            NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
                        } else {
                            NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
                        }
                    else -> NONE // No notification for other relationships.
                }
            }

            // From here existingEntry is non-null, so the stored state and old relationship decide
            // the result, and any relationship other than the three handled clears the state to
            // NONE.
            when (newRelationship) {
                // A NOTIFIED_ON_INCOMING_INVITE entry is kept. Any other unacknowledged state,
                // such as NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED, becomes NOTIFY_ON_INCOMING_INVITE
                // again.
                SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE ->
                    return if (previouslyNotified) {
                        NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED
                    } else if (existingState === NOTIFIED_ON_INCOMING_INVITE) {
                        existingEntry.notificationState
                    } else {
                        NOTIFY_ON_INCOMING_INVITE
                    }
                SocialRelationship.CONNECTED -> {
                    return if (previouslyNotified) {
                        NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
                    } else if (oldRelationship === SocialRelationship.OUTGOING_INVITE) {
                        NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
                    } else {
                        existingEntry.notificationState
                    }
                }
                else -> return NONE
            }
        }
    }
}
