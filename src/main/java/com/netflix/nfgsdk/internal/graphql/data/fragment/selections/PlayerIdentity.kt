/*
 * Selects a player's non-null id and a nullable publicIdentity, which nests three levels deep:
 * publicIdentity carries __typename and a nullable handle, and handle carries only the nullable
 * fullHandle string. The lists are declared leaf first because each parent list passes an already
 * initialized child list to selections(), and object properties initialize top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityHandle

// Compiled selections for an id together with its public identity handle.
object PlayerIdentity {
    private val publicIdentityHandleFragmentSelections: List<CompiledSelection> =
        listOf(
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "fullHandle",
                    type = type,
                ).build()
            },
        )

    /**
     * Because the nullable chain runs publicIdentity, then handle, then fullHandle, a reader gets
     * a full handle only when all three levels are present, as in a response shaped like
     * publicIdentity { __typename handle { fullHandle } }.
     */
    private val handleSelections: List<CompiledSelection> =
        listOf(
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "__typename",
                    type = type.notNull(),
                ).build()
            },
            PublicIdentityHandle.Companion.run {
                CompiledField.Builder(
                    name = "handle",
                    type = type,
                ).selections(publicIdentityHandleFragmentSelections)
                    .build()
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
            PublicIdentity.Companion.run {
                CompiledField.Builder(
                    name = "publicIdentity",
                    type = type,
                ).selections(handleSelections)
                    .build()
            },
        )

    val selections: List<CompiledSelection>
        get() = rootSelections
}
