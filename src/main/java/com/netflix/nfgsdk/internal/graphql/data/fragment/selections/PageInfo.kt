/*
 * Builds one flat selection set with no nested objects when the object initializes. The two page
 * flags are declared non-null booleans, whereas startCursor and endCursor are nullable strings, so
 * code reading a page must allow either cursor to be missing.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

// Compiled selections for pagination info.
object PageInfo {
    /**
     * Unlike the sibling objects, this list is the property's own backing value rather than a
     * private list behind a getter.
     */
    val selections: List<CompiledSelection> =
        listOf(
            GraphQLBoolean.Companion.run {
                CompiledField.Builder(
                    name = "hasNextPage",
                    type = type.notNull(),
                ).build()
            },
            GraphQLBoolean.Companion.run {
                CompiledField.Builder(
                    name = "hasPreviousPage",
                    type = type.notNull(),
                ).build()
            },
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "startCursor",
                    type = type,
                ).build()
            },
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "endCursor",
                    type = type,
                ).build()
            },
        )
}
