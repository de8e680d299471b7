/*
 * Reads the unlock mutation's reply: each ngpAchievement_unlock outcome is read buffered so its
 * __typename picks the success branch or one of the two error branches.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ArchivedAchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockedAchievement

/**
 * Groups two adapters: Data reads the top-level list, and Outcome turns each element of that list
 * into one result object whose branch is chosen by __typename.
 */
object UnlockAchievementsMutationResponseAdapter {
    object Data : Adapter<UnlockAchievementsMutation.Data> {
        /**
         * selectName returns an index into this list, so 0 means ngpAchievement_unlock; any other
         * result ends the read loop.
         */
        val RESPONSE_NAMES: List<String> = listOf("ngpAchievement_unlock")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.Data {
            var outcomes: List<UnlockAchievementsMutation.UnlockAchievement>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each list element so that Outcome can rewind it and read
                    // it more than once; list() applies Outcome to every element of the JSON
                    // array, and an empty array gives an empty list.
                    0 -> outcomes = Outcome.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the key never appeared, outcomes is still null and missingField throws, so a Data
            // value always holds a list.
            return UnlockAchievementsMutation.Data(outcomes ?: missingField(reader, "ngpAchievement_unlock"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.Data) {
            writer.name("ngpAchievement_unlock")
            // Writes the same buffered list shape that fromJson reads, so a written Data can be
            // read back by this adapter.
            Outcome.obj(true).list().toJson(writer, customScalarAdapters, value.unlockAchievements)
        }
    }

    /**
     * Reads in two passes: the first pass finds __typename, then reader.rewind() returns to the
     * start of the buffered object so the chosen branch can read its own fields, including any
     * that came before __typename.
     */
    object Outcome : Adapter<UnlockAchievementsMutation.UnlockAchievement> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        /**
         * The position in each list is the index the when branches below match on, so reordering
         * these names means renumbering those branches.
         */
        private val SUCCESS_NAMES: List<String> = listOf("achievementName", "idempotentKey", "unlockedAt")
        private val ERROR_NAMES: List<String> = listOf("achievementName", "message")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.UnlockAchievement {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A reply element without __typename fails here, before any branch is tried.
            if (typename == null) missingField(reader, "__typename")
            var success: UnlockAchievementsMutation.OnUnlockedAchievement? = null
            if (typename == UnlockedAchievement.type.name) {
                // Without this rewind, fields such as achievementName placed before __typename in
                // the JSON would already be consumed and read as missing.
                reader.rewind()
                var name: String? = null
                var key: String? = null
                var unlockedAt: Any? = null
                while (true) {
                    when (reader.selectName(SUCCESS_NAMES)) {
                        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        // unlockedAt is read as an untyped value, so whatever JSON shape the
                        // server sends is kept as is.
                        2 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // achievementName and unlockedAt are required and throw through missingField when
                // absent; idempotentKey may stay null.
                success = UnlockAchievementsMutation.OnUnlockedAchievement(
                    name ?: missingField(reader, "achievementName"),
                    key,
                    unlockedAt ?: missingField(reader, "unlockedAt"),
                )
            }
            var error: UnlockAchievementsMutation.OnAchievementError? = null
            // Both error type names share one shape. For example, typename
            // ArchivedAchievementError leaves success null and fills error, while a typename
            // matching no branch leaves both null.
            if (typename == UnknownAchievementError.type.name || typename == ArchivedAchievementError.type.name) {
                reader.rewind()
                var name: String? = null
                var message: String? = null
                while (true) {
                    when (reader.selectName(ERROR_NAMES)) {
                        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                error = UnlockAchievementsMutation.OnAchievementError(name ?: missingField(reader, "achievementName"), message)
            }
            // The typename is kept even when neither branch matched, so callers can still see
            // which type the server sent.
            return UnlockAchievementsMutation.UnlockAchievement(typename, success, error)
        }

        /**
         * Writes __typename and then the fields of whichever branch is set; the achievementId
         * property goes out under the JSON key achievementName, the same key fromJson reads it
         * from.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.UnlockAchievement) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            value.onUnlockedAchievement?.let {
                writer.name("achievementName")
                StringAdapter.toJson(writer, customScalarAdapters, it.achievementId)
                writer.name("idempotentKey")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.idempotentKey)
                writer.name("unlockedAt")
                AnyAdapter.toJson(writer, customScalarAdapters, it.unlockedAt)
            }
            value.onAchievementError?.let {
                writer.name("achievementName")
                StringAdapter.toJson(writer, customScalarAdapters, it.achievementId)
                writer.name("message")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.message)
            }
        }
    }
}
