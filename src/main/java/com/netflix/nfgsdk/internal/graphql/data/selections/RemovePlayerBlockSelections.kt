/*
 * Describes the response of the ngpPlayerPrivacy_removePlayerBlock mutation field for Apollo, with
 * the request passed as the input variable. The non-null result is resolved by __typename: the
 * success reads the nullable unblockedId, and the not-found error an optional description.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.IdTypes
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarTypes
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationBaseEvent

object RemovePlayerBlockSelections {
    private val unblockedIdSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "unblockedId",
            type = IdTypes.id()
        ).build(),
    )

    private val notFoundSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "description",
            type = ScalarTypes.string()
        ).build(),
    )

    /**
     * __typename is selected first and is non-null. Each fragment lists only its own condition as
     * a possible type, so any other result type matches neither fragment and yields only
     * __typename.
     */
    private val removePlayerBlockResult: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ScalarTypes.string().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayerPrivacy_RemovePlayerBlockSuccess",
            possibleTypes = listOf("NGPPlayerPrivacy_RemovePlayerBlockSuccess")
        ).selections(unblockedIdSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayerPrivacy_PlayerBlockNotFoundError",
            possibleTypes = listOf("NGPPlayerPrivacy_PlayerBlockNotFoundError")
        ).selections(notFoundSelections).build(),
    )

    /**
     * The argument's value is the input variable, so a call without input in its variables has
     * nothing to send; the field itself is non-null.
     */
    private val removePlayerBlock: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpPlayerPrivacy_removePlayerBlock",
            type = SocialNotificationBaseEvent.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(MutationType.removePlayerBlockInput())
                    .value(CompiledVariable("input")).build(),
            )
        ).selections(removePlayerBlockResult).build(),
    )

    /**
     * Returns the one shared list, not a fresh copy.
     */
    @JvmStatic
    fun selections(): List<CompiledSelection> = removePlayerBlock
}
