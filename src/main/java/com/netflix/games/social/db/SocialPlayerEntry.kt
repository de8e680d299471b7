/*
 * Defines the Room row for a social player, keyed by profile GUID plus ucid, and builds rows from
 * server data. fromServer either updates an existing row via copy, keeping its key columns, or
 * creates a fresh row whose profile_guid comes from the server entry's current profile ucid; in
 * both cases the caller supplies the notification state.
 */
package com.netflix.games.social.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.network.SocialPlayerServerEntry

/**
 * The composite key allows one row per ucid under each profile_guid.
 */
@Entity(tableName = "social_player_table", primaryKeys = ["profile_guid", "ucid"])
data class SocialPlayerEntry(
    @ColumnInfo(name = "profile_guid")
    val profileGuid: String,
    val ucid: String,
    val handle: String?,
    val avatarUrl: String?,
    val relationship: SocialRelationship,
    val notificationState: SocialNotificationState,
    val presence: PresenceStatus,
    val presenceLatestTimestamp: Long?,
    val presenceAppTitle: String?,
    val presenceAppId: Int?,
    val socialEvidences: List<SocialEvidence>,
) {
    companion object Factory {
        /**
         * Chooses the update or insert shape by whether the caller passed a stored row.
         */
        fun fromServer(
            serverEntry: SocialPlayerServerEntry,
            existingEntry: SocialPlayerEntry?,
            newNotificationState: SocialNotificationState
        ): SocialPlayerEntry =
            if (existingEntry != null)
                /**
                 * profileGuid and ucid stay from the stored row, so the primary key is unchanged;
                 * the other fields come from the server, except that an empty server evidence list
                 * keeps the stored one, e.g. server [] with stored [SAME_ACCOUNT] stays
                 * [SAME_ACCOUNT], while a non-empty list replaces it.
                 */
                existingEntry.copy(
                    handle = serverEntry.handle,
                    avatarUrl = serverEntry.avatarUrl,
                    relationship = serverEntry.socialRelationship,
                    notificationState = newNotificationState,
                    presence = serverEntry.presence,
                    presenceLatestTimestamp = serverEntry.presenceLatestTimestamp,
                    presenceAppTitle = serverEntry.presenceAppTitle,
                    presenceAppId = serverEntry.presenceAppId,
                    socialEvidences = serverEntry.socialEvidences.ifEmpty { existingEntry.socialEvidences }
                )
            else
                SocialPlayerEntry(
                    profileGuid = serverEntry.currentProfileUcid,
                    ucid = serverEntry.ucid,
                    handle = serverEntry.handle,
                    avatarUrl = serverEntry.avatarUrl,
                    relationship = serverEntry.socialRelationship,
                    notificationState = newNotificationState,
                    presence = serverEntry.presence,
                    presenceLatestTimestamp = serverEntry.presenceLatestTimestamp,
                    presenceAppTitle = serverEntry.presenceAppTitle,
                    presenceAppId = serverEntry.presenceAppId,
                    socialEvidences = serverEntry.socialEvidences
                )
    }
}
