/*
 * Room type converters of the social database: a relationship is stored as its ordinal, a
 * notification state as its value, the social evidences as their names joined by commas.
 */
package storage

import androidx.room.TypeConverter
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialRelationship

class StateTracker {
    companion object {
        @JvmStatic
        @TypeConverter
        fun fromConnectionStatus(relationship: SocialRelationship): Int = relationship.ordinal

        @JvmStatic
        @TypeConverter
        fun toConnectionStatus(value: Int): SocialRelationship? = SocialRelationship.entries.getOrNull(value)

        @JvmStatic
        @TypeConverter
        fun fromNotificationState(state: SocialNotificationState): Int = state.value

        @JvmStatic
        @TypeConverter
        fun toNotificationState(value: Int): SocialNotificationState =
            SocialNotificationState.entries.firstOrNull { it.value == value } ?: SocialNotificationState.NONE

        @JvmStatic
        @TypeConverter
        fun fromSocialEvidences(evidences: List<SocialEvidence>): String = evidences.joinToString(",") { it.name }

        @JvmStatic
        @TypeConverter
        fun toSocialEvidences(value: String): List<SocialEvidence> =
            value.split(',').filter { it.isNotEmpty() }.map { SocialEvidence.valueOf(it) }
    }
}
