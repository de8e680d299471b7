/*
 * Reads the save-preferred-language mutation's reply: language is read buffered so its __typename
 * picks the success (preferredLanguageForGame) or one of the two errors (description).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementShowNotification
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGet
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetEnd

object SavePreferredLanguageResponseAdapter {
    object Data : Adapter<NoConnectionError.Data> {
        /**
         * A name's position in this list is the index selectName returns, so "language" is case 0
         * below.
         */
        val RESPONSE_NAMES: List<String> = listOf("language")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.Data {
            // Stays null when the reply has no language key; unlike required fields, its absence
            // raises no missingField, so the Data then holds null.
            var language: NoConnectionError.Language? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets a JSON null language through as null, and obj(true) hands
                    // Language.fromJson the object in buffered form.
                    0 -> language = Language.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NoConnectionError.Data(language)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.Data) {
            writer.name("language")
            // Uses the same obj(true).nullable() wrapping as fromJson, so a null language is
            // written as JSON null.
            Language.obj(true).nullable().toJson(writer, customScalarAdapters, value.language)
        }
    }

    object Language : Adapter<NoConnectionError.Language> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.Language {
            // __typename is required: without it, missingField is raised before any branch is
            // chosen.
            val typename = readBufferedString(reader, customScalarAdapters, "__typename") ?: missingField(reader, "__typename")
            // Only a typename equal to ExperimentationPlayerConfigGetEnd.type.name reads
            // preferredLanguageForGame, and that field is then required; any other typename leaves
            // value null.
            val value = if (typename == ExperimentationPlayerConfigGetEnd.type.name) {
                NoConnectionError.Value(
                    readBufferedString(reader, customScalarAdapters, "preferredLanguageForGame")
                        ?: missingField(reader, "preferredLanguageForGame")
                )
            } else null
            // Local helper shared by both error slots: it returns an Error carrying the
            // description, which may be null, only when the typename equals the given type name.
            fun error(type: String) =
                if (typename == type) NoConnectionError.Error(readBufferedString(reader, customScalarAdapters, "description")) else null
            // Example: a typename equal to AchievementShowNotification.type.name gives a null
            // value, a null third argument and, as the last argument, an Error with the
            // description. A typename that matches none of the three names leaves all three null.
            return NoConnectionError.Language(
                typename, value, error(ExperimentationPlayerConfigGet.type.name), error(AchievementShowNotification.type.name)
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.Language) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // preferredLanguageForGame is written only for a success, so an error outcome
            // round-trips without that key.
            value.value?.let {
                writer.name("preferredLanguageForGame")
                StringAdapter.toJson(writer, customScalarAdapters, it.value)
            }
            (value.error ?: value.detail)?.let {
                // If both error and detail were set, only error's message would be written.
                // NullableStringAdapter is used because that message may be null.
                writer.name("description")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.message)
            }
        }
    }
}
