/*
 * Holds one player record from the server, seen from the profile that queried it. Nullable fields
 * default to null, presence defaults to OFFLINE and evidences default to an empty list. Only the
 * connected and invite-received timestamps are var, so they can change after construction.
 */
package com.netflix.games.social.network

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship

data class SocialPlayerServerEntry(
    // Id of the current profile that is querying
    val currentProfileUcid: String,
    val ucid: String,
    val socialRelationship: SocialRelationship,
    val handle: String? = null,
    val avatarUrl: String? = null,
    val presence: PresenceStatus = PresenceStatus.OFFLINE,
    val presenceLatestTimestamp: Long? = null,
    val presenceAppTitle: String? = null,
    val presenceAppId: Int? = null,
    var playerConnectedTimestamp: Long? = null,
    var playerInviteReceivedTimestamp: Long? = null,
    val playerBlockedTimestamp: Long? = null,
    val socialEvidences: List<SocialEvidence> = listOf(),
    val readAt: Any? = null,
)
