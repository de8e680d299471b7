package com.netflix.games.social.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.netflix.games.social.PresenceStatus
import graphql.ServerPlayerEntry
import w0.ConnectionStatus
import w0.EvidenceType
import w0.NotificationState

@Entity(tableName = "social_player_table", primaryKeys = ["profile_guid", "ucid"])
data class SocialPlayerEntry(
    @ColumnInfo(name = "profile_guid")
    val profileGuid: String,
    val ucid: String,
    val handle: String?,
    val avatarUrl: String?,
    val relationship: ConnectionStatus,
    val notificationState: NotificationState,
    val presence: PresenceStatus,
    val presenceLatestTimestamp: Long?,
    val presenceAppTitle: String?,
    val presenceAppId: Int?,
    val socialEvidences: List<EvidenceType>,
) {
    companion object Factory {
        fun fromServer(
            serverEntry: ServerPlayerEntry,
            existingEntry: SocialPlayerEntry?,
            newNotificationState: NotificationState
        ): SocialPlayerEntry =
            if (existingEntry != null)
                existingEntry.copy(
                    handle = serverEntry.handle,
                    avatarUrl = serverEntry.avatarUrl,
                    relationship = serverEntry.relationship,
                    notificationState = newNotificationState,
                    presence = serverEntry.presence,
                    presenceLatestTimestamp = serverEntry.presenceUpdatedAt,
                    presenceAppTitle = serverEntry.presenceAppTitle,
                    presenceAppId = serverEntry.presenceAppId,
                    socialEvidences = serverEntry.socialEvidences.ifEmpty { existingEntry.socialEvidences }
                )
            else
                SocialPlayerEntry(
                    profileGuid = serverEntry.profileGuid,
                    ucid = serverEntry.ucid,
                    handle = serverEntry.handle,
                    avatarUrl = serverEntry.avatarUrl,
                    relationship = serverEntry.relationship,
                    notificationState = newNotificationState,
                    presence = serverEntry.presence,
                    presenceLatestTimestamp = serverEntry.presenceUpdatedAt,
                    presenceAppTitle = serverEntry.presenceAppTitle,
                    presenceAppId = serverEntry.presenceAppId,
                    socialEvidences = serverEntry.socialEvidences
                )
    }
}
