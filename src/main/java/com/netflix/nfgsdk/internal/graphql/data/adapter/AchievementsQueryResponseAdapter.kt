/*
 * Reads the achievements query's reply into AchievementsQuery's data: each ngpAchievements entry
 * is the `achievement` fragment (name, definition, status); the status is read buffered so its
 * __typename picks the unlocked branch (unlockedAt, markedReadAt) or the locked one (isHidden).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LockedAchievementState
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockedAchievementState

/**
 * Turns the achievements reply into AchievementsQuery data and back. Data reads the
 * ngpAchievements list and hands each entry to Achievement, which builds the achievement fragment
 * from name, definition and status, using Details for the definition and UnlockStatus for the
 * status. UnlockStatus reads __typename first and then rewinds to read only the fields of the
 * branch that type selects, so it needs a buffered reader, which Achievement asks for with
 * obj(true). Each toJson writes the same JSON names in the same shape that fromJson reads.
 */
object AchievementsQueryResponseAdapter {
    object Data : Adapter<AchievementsQuery.Data> {
        /**
         * selectName gives the index of a listed key, and any other result ends the read loop, so
         * keys that are not in this list are never stored.
         */
        val RESPONSE_NAMES: List<String> = listOf("ngpAchievements")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementsQuery.Data {
            var achievements: List<AchievementsQuery.Achievement>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The list is required: if the key never appears, this stays null and
                    // missingField fails the read below, while an empty JSON array gives an empty
                    // list.
                    0 -> achievements = Achievement.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AchievementsQuery.Data(achievements = achievements ?: missingField(reader, "ngpAchievements"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementsQuery.Data) {
            writer.name("ngpAchievements")
            // The list adapter writes the array brackets and passes each element to
            // Achievement.toJson.
            Achievement.obj().list().toJson(writer, customScalarAdapters, value.achievements)
        }
    }

    object Achievement : Adapter<AchievementsQuery.Achievement> {
        /**
         * The JSON "name" fills achievementId and "definition" fills details, and toJson maps them
         * back under the same keys.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "definition", "status")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementsQuery.Achievement {
            var typename: String? = null
            var name: String? = null
            var details: AchievementsQuery.Details? = null
            var status: AchievementsQuery.UnlockStatus? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null definition gives null details.
                    2 -> details = Details.obj().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole status object, because UnlockStatus.fromJson
                    // rewinds it after reading __typename.
                    3 -> status = UnlockStatus.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename, name and status are required, and a missing one fails in missingField,
            // while details may stay null.
            return AchievementsQuery.Achievement(
                __typename = typename ?: missingField(reader, "__typename"),
                achievementFragment = AchievementsQuery.AchievementFragment(
                    achievementId = name ?: missingField(reader, "name"),
                    details = details,
                    unlockStatus = status ?: missingField(reader, "status"),
                ),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementsQuery.Achievement) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.achievementFragment.achievementId)
            writer.name("definition")
            Details.obj().nullable().toJson(writer, customScalarAdapters, value.achievementFragment.details)
            writer.name("status")
            UnlockStatus.obj(true).toJson(writer, customScalarAdapters, value.achievementFragment.unlockStatus)
        }
    }

    object Details : Adapter<AchievementsQuery.Details> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename", "title", "lockedDescription", "lockedIconUrl", "unlockedDescription",
            "unlockedIconUrl", "createdAt", "lockedSortOrder",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementsQuery.Details {
            var typename: String? = null
            // Slots 0 to 5 hold the six nullable text fields in the order of RESPONSE_NAMES 1 to
            // 6, and a key that never appears leaves its slot null.
            val text = arrayOfNulls<String>(6)
            var sortOrder: Int? = null
            while (true) {
                // A key at list index i is stored in text[i - 1], so "unlockedIconUrl" at index 5
                // goes to text[4] and comes back as imageUrl.
                when (val index = reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    in 1..6 -> text[index - 1] = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> sortOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The slot order sets the mapping: title becomes name, lockedDescription becomes
            // description, lockedIconUrl becomes lockedImageUrl, unlockedIconUrl becomes imageUrl
            // and createdAt becomes updatedAt.
            return AchievementsQuery.Details(
                __typename = typename ?: missingField(reader, "__typename"),
                achievementDetailsFragment = AchievementsQuery.AchievementDetailsFragment(
                    name = text[0],
                    description = text[1],
                    lockedImageUrl = text[2],
                    unlockedDescription = text[3],
                    imageUrl = text[4],
                    updatedAt = text[5],
                    lockedSortOrder = sortOrder,
                ),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementsQuery.Details) {
            val d = value.achievementDetailsFragment
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // This list must keep the order of RESPONSE_NAMES 1 to 6, because RESPONSE_NAMES[i +
            // 1] names each value, so i = 0 writes name under "title".
            listOf(d.name, d.description, d.lockedImageUrl, d.unlockedDescription, d.imageUrl, d.updatedAt)
                .forEachIndexed { i, text ->
                    writer.name(RESPONSE_NAMES[i + 1])
                    NullableStringAdapter.toJson(writer, customScalarAdapters, text)
                }
            writer.name("lockedSortOrder")
            NullableIntAdapter.toJson(writer, customScalarAdapters, d.lockedSortOrder)
        }
    }

    object UnlockStatus : Adapter<AchievementsQuery.UnlockStatus> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementsQuery.UnlockStatus {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField ends the read when __typename is absent, so typename is non-null from
            // here on.
            if (typename == null) missingField(reader, "__typename")
            var unlocked: AchievementsQuery.OnUnlocked? = null
            // A typename that matches neither state leaves both branches null, and the fragment
            // still keeps the typename.
            if (typename == UnlockedAchievementState.type.name) {
                // Rewinds to the start of the buffered status object so the branch loop can read
                // keys that the __typename loop already went past.
                reader.rewind()
                var unlockedAt: String? = null
                var markedReadAt: String? = null
                while (true) {
                    when (reader.selectName(listOf("unlockedAt", "markedReadAt"))) {
                        0 -> unlockedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> markedReadAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // markedReadAt is passed as the second argument, and toJson writes it back from
                // notifiedAt.
                unlocked = AchievementsQuery.OnUnlocked(unlockedAt, markedReadAt)
            }
            var locked: AchievementsQuery.OnLocked? = null
            // The locked state uses the same rewind-and-read step and reads only isHidden, which
            // may be null.
            if (typename == LockedAchievementState.type.name) {
                reader.rewind()
                var isHidden: Boolean? = null
                while (true) {
                    when (reader.selectName(listOf("isHidden"))) {
                        0 -> isHidden = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                locked = AchievementsQuery.OnLocked(isHidden)
            }
            return AchievementsQuery.UnlockStatus(typename, AchievementsQuery.UnlockStatusFragment(typename, unlocked, locked))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementsQuery.UnlockStatus) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Only the set branch's fields are written, and they go into the same object as
            // __typename, which is the flat shape fromJson reads.
            value.unlockStatusFragment.onUnlocked?.let {
                writer.name("unlockedAt")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.unlockedAt)
                writer.name("markedReadAt")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.notifiedAt)
            }
            value.unlockStatusFragment.onLocked?.let {
                writer.name("isHidden")
                NullableBooleanAdapter.toJson(writer, customScalarAdapters, it.isHidden)
            }
        }
    }
}
