/*
 * Describes, as Apollo compiled selections, the response shape of the mutation that creates a
 * gaming WebSocket access token, which the Apollo runtime uses to read and cache results. The
 * lists are built leaf first: the success and failure field lists feed the fragment list, and the
 * fragment list feeds the public root field. Kotlin initializes object properties in declaration
 * order, so each list must stay declared above the list that uses it, or the later list would
 * capture null.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GamingWebSocketAccessTokenFailureReason
import com.netflix.nfgsdk.internal.graphql.data.type.GamingWebSocketAccessTokenResult
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

// Compiled selection set of ngpCreateGamingWebSocketAccessToken, with success and failure branches.
object CreateGamingWebSocketAccessTokenSelections {
    /**
     * Both fields are declared non-null strings, so a success result carries a token and its
     * nonceB64 value together.
     */
    private val tokenSuccessFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "gamingWebSocketAccessToken",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "nonceB64",
            type = GraphQLString.type.notNull()
        )
        .build()
    )

    /**
     * A failure result carries only its non-null reason, typed by
     * GamingWebSocketAccessTokenFailureReason.
     */
    private val tokenFailureFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "reason",
            type = GamingWebSocketAccessTokenFailureReason.type.notNull()
        )
        .build()
    )

    /**
     * __typename is selected so the runtime can tell which inline fragment applies. Each
     * fragment's fields count only when __typename matches that fragment's possibleTypes entry.
     */
    private val tokenFragmentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPCreateGamingWebSocketAccessTokenSuccess",
            possibleTypes = listOf("NGPCreateGamingWebSocketAccessTokenSuccess")
        )
        .selections(tokenSuccessFields)
        .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPCreateGamingWebSocketAccessTokenFailure",
            possibleTypes = listOf("NGPCreateGamingWebSocketAccessTokenFailure")
        )
        .selections(tokenFailureFields)
        .build()
    )

    @JvmStatic
    val createGamingWebSocketAccessTokenSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpCreateGamingWebSocketAccessToken",
            type = GamingWebSocketAccessTokenResult.type.notNull()
        )
        .arguments(listOf(
            CompiledArgument.Builder(Mutation.ngpCreateGamingWebSocketAccessTokenMslMasterTokenCbor)
            .value(CompiledVariable("mslMasterTokenCbor"))
            .build()
        ))
        .selections(tokenFragmentFields)
        .build()
    )
}
