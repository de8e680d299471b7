/*
 * Describes, as Apollo compiled selection trees, the fields read for a download item: its id and
 * creation timestamp as non-null scalars, plus a nullable directDownload object whose only child
 * is the non-null base64Data string. Each list is built once when the object initializes, and the
 * public selections getters hand back those same lists on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DirectDownload
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Timestamp

// Compiled selections for an item that carries a direct download payload.
object DirectDownloadItem {
    // Compiled selections for a typed value: its __typename and optional value.
    object TypedValue {
        /**
         * Inside each GraphQLString.Companion.run block, the bare type on the right resolves to
         * the companion's type, so notNull() marks __typename non-null while the plain form leaves
         * value nullable.
         */
        private val valueSelections: List<CompiledSelection> =
            listOf(
                GraphQLString.Companion.run {
                    CompiledField.Builder(
                        name = "__typename",
                        type = type.notNull(),
                    ).build()
                },
                GraphQLString.Companion.run {
                    CompiledField.Builder(
                        name = "value",
                        type = type,
                    ).build()
                },
            )

        val selections: List<CompiledSelection>
            get() = valueSelections
    }

    /**
     * Declared above rootSelections on purpose: object properties initialize in textual order, so
     * moving this below would pass a not yet assigned list into selections().
     */
    private val base64DataSelections: List<CompiledSelection> =
        listOf(
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "base64Data",
                    type = type.notNull(),
                ).build()
            },
        )

    private val rootSelections: List<CompiledSelection> =
        listOf(
            GraphQLID.Companion.run {
                CompiledField.Builder(
                    name = "id",
                    type = type.notNull(),
                ).build()
            },
            Timestamp.Companion.run {
                CompiledField.Builder(
                    name = "createTimestamp",
                    type = type.notNull(),
                ).build()
            },
            DirectDownload.Companion.run {
                CompiledField.Builder(
                    name = "directDownload",
                    type = type,
                ).selections(base64DataSelections)
                    .build()
            },
        )

    val selections: List<CompiledSelection>
        get() = rootSelections
}
