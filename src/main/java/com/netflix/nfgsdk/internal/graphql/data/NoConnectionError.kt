/*
 * The save-preferred-language mutation (SavePreferredLanguage) as the set-language request sends
 * it: the language tag goes in, and ngpPlayer_savePreferredLanguage, read as language, comes back
 * as the saved language or one of two errors with a description, told apart by __typename (the
 * fields of SavePreferredLanguageSelections).
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SavePreferredLanguageResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

data class NoConnectionError(val preferredLanguage: String) : Mutation<NoConnectionError.Data> {
    override fun document(): String = DOCUMENT

    override fun id(): String = name()

    override fun name(): String = "SavePreferredLanguage"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
        writer.name("preferredLanguage")
        writer.value(preferredLanguage)
    }

    override fun adapter(): Adapter<Data> = SavePreferredLanguageResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = MutationType.type).build()

    data class Data(val language: Language?) : Mutation.Data

    /** Only the member whose type __typename names is filled. */
    data class Language(
        val __typename: String,
        val value: Value?,
        val error: Error?,
        val detail: Error?,
    )

    /** The language saved for the player in this game. */
    data class Value(val value: String)

    /** The description of a save that failed or of an invalid language. */
    data class Error(val message: String?)

    companion object {
        const val DOCUMENT: String =
            "mutation SavePreferredLanguage(\$preferredLanguage: String!) { " +
                "language: ngpPlayer_savePreferredLanguage(preferredLanguage: \$preferredLanguage) { __typename " +
                "... on NGPPlayer_SavePreferredLanguageSuccess { preferredLanguageForGame } " +
                "... on NGPPlayer_PreferredLanguageInvalidError { description } " +
                "... on NGPPlayer_SavePreferredLanguageError { description } } }"
    }
}
