/*
 * Reads the reset-language mutation's reply: ngpPlayer_resetPreferredLanguage is read buffered so
 * its __typename picks the success branch (preferredLanguageForGame) or the error (description).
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
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ResetPreferredLanguageError
import com.netflix.nfgsdk.internal.graphql.data.type.ResetPreferredLanguageSuccess

/**
 * Maps the reset-language reply, which may be null, to and from its model. Data hands the field to
 * ResetPreferredLanguage through obj(true). That buffering is what lets ResetPreferredLanguage
 * scan for __typename, rewind, and scan the same object again for the one field of the matched
 * branch. The type names come from the schema type objects, and toJson writes the fields back
 * under their JSON names, which differ from the model's property names.
 */
object ResetPreferredLanguageMutationResponseAdapter {
    object Data : Adapter<ResetPreferredLanguageMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("ngpPlayer_resetPreferredLanguage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPreferredLanguageMutation.Data {
            var result: ResetPreferredLanguageMutation.ResetPreferredLanguage? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() sits outside the buffering, so a JSON null gives a null result
                    // without reading an object.
                    0 -> result = ResetPreferredLanguage.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ResetPreferredLanguageMutation.Data(resetPreferredLanguage = result)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPreferredLanguageMutation.Data) {
            writer.name("ngpPlayer_resetPreferredLanguage")
            ResetPreferredLanguage.obj(true).nullable().toJson(writer, customScalarAdapters, value.resetPreferredLanguage)
        }
    }

    object ResetPreferredLanguage : Adapter<ResetPreferredLanguageMutation.ResetPreferredLanguage> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPreferredLanguageMutation.ResetPreferredLanguage {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so past this line typename is known to be non-null.
            if (typename == null) missingField(reader, "__typename")
            var success: ResetPreferredLanguageMutation.OnResetPreferredLanguageSuccess? = null
            // The comparison uses the name held by the schema type object, not a string literal.
            if (typename == ResetPreferredLanguageSuccess.type.name) {
                // The first loop read past __typename; rewinding returns to the object's start so
                // that preferredLanguageForGame is found wherever it sits.
                reader.rewind()
                var language: String? = null
                while (true) {
                    when (reader.selectName(listOf("preferredLanguageForGame"))) {
                        0 -> language = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // On the success branch the language is required, so a matching type without
                // preferredLanguageForGame throws.
                success = ResetPreferredLanguageMutation.OnResetPreferredLanguageSuccess(
                    language ?: missingField(reader, "preferredLanguageForGame")
                )
            }
            var error: ResetPreferredLanguageMutation.OnResetPreferredLanguageError? = null
            // This is a separate test, not an else: each branch is chosen only by its own type
            // name, and any other typename leaves both slots null.
            if (typename == ResetPreferredLanguageError.type.name) {
                reader.rewind()
                var description: String? = null
                while (true) {
                    when (reader.selectName(listOf("description"))) {
                        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // description may be missing or null, and the error branch is still built.
                error = ResetPreferredLanguageMutation.OnResetPreferredLanguageError(description)
            }
            return ResetPreferredLanguageMutation.ResetPreferredLanguage(typename, success, error)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPreferredLanguageMutation.ResetPreferredLanguage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onResetPreferredLanguageSuccess?.let {
                writer.name("preferredLanguageForGame")
                // The model keeps the value as language, but it goes out under
                // preferredLanguageForGame, the key that fromJson reads.
                StringAdapter.toJson(writer, customScalarAdapters, it.language)
            }
            value.onResetPreferredLanguageError?.let {
                writer.name("description")
                // In the same way, message is written under description.
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.message)
            }
        }
    }
}
