/*
 * Describes the query that resolves a URL to link context: ngpLinks_getLinkContext takes the url
 * variable and branches by __typename into a success holding the link, a not-found error or a
 * general link error. The success path nests the link, then an optional player built from
 * PlayerSelections, and an optional payload string. Each list is built once in declaration order,
 * innermost first, and selections() returns the shared root.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PublicIdentityFragment as PlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ApiError as GetLinkContextResult
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Link
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset as Player
import com.netflix.nfgsdk.internal.graphql.data.type.QueryFieldDefinitions

/**
 * Compiled selection set for the ngpLinks_getLinkContext query field.
 */
object GetLinkContextSelections {
    /**
     * The NGPPlayer fragment pulls its fields from the shared PlayerSelections, so editing that
     * list changes what is read for the link's player.
     */
    private val playerSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            "__typename", GraphQLString.Companion.type().notNull()
        ).build(),
        CompiledFragment.Builder(
            "NGPPlayer",
            listOf("NGPPlayer")
        )
            .selections(
                PlayerSelections.selections()
            ).build()
    )

    /**
     * Both player and payload are nullable, so a found link may carry either, both or neither.
     */
    private val linkContextSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            "player", Player.type()
        ).selections(playerSelections).build(),
        CompiledField.Builder(
            "payload", GraphQLString.Companion.type()
        ).build()
    )

    /**
     * link is declared non-null inside the success branch, while everything beneath it is
     * optional.
     */
    private val linkField = listOf<CompiledSelection>(
        CompiledField.Builder(
            "link", Link.Companion.type().notNull()
        )
            .selections(linkContextSelections)
            .build()
    )

    /**
     * The two error branches read only developerMessage, so a caller tells not-found apart from
     * other link errors by __typename alone.
     */
    private val notFoundFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            "developerMessage", GraphQLString.Companion.type()
        ).build()
    )

    private val linkErrorFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            "developerMessage", GraphQLString.Companion.type()
        ).build()
    )

    /**
     * For a result with __typename NGPLinks_LinkNotFoundError, only the second fragment matches,
     * so the selected fields are __typename plus developerMessage.
     */
    private val getLinkContextSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            "__typename", GraphQLString.Companion.type().notNull()
        ).build(),
        CompiledFragment.Builder(
            "NGPLinks_GetLinkContextSuccess",
            listOf("NGPLinks_GetLinkContextSuccess")
        )
            .selections(linkField).build(),
        CompiledFragment.Builder(
            "NGPLinks_LinkNotFoundError",
            listOf("NGPLinks_LinkNotFoundError")
        )
            .selections(notFoundFields).build(),
        CompiledFragment.Builder(
            "NGPLinks_LinkError",
            listOf("NGPLinks_LinkError")
        )
            .selections(linkErrorFields).build()
    )

    /**
     * The root field is nullable, and its single argument is the url variable, resolved from the
     * operation's variables when the query runs.
     */
    private val getLinkContextField = listOf<CompiledSelection>(
        CompiledField.Builder(
            "ngpLinks_getLinkContext", GetLinkContextResult.type
        )
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(QueryFieldDefinitions.url)
                        .value(CompiledVariable("url")).build()
                )
            )
            .selections(getLinkContextSelections)
            .build()
    )

    @JvmStatic
    fun selections(): List<CompiledSelection> {
        return getLinkContextField
    }
}
