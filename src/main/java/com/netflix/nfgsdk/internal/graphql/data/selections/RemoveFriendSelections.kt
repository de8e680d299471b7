/*
 * Describes the ngpFriendship_removeFriend field. It takes its whole argument from the single
 * input variable and returns a non-null result resolved by __typename. The success branch reads a
 * playerId, and the two error branches each read a nullable description. Each branch list is
 * declared above __ngpFriendship_removeFriend, which in turn sits above rootSelections, matching
 * the order in which the object initialises them.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Event
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType

/**
 * Selections for the ngpFriendship_removeFriend GraphQL field.
 */
internal object RemoveFriendSelections {
    /**
     * playerId is nullable even on the success branch, so a success result can come back without
     * it.
     */
    private val playerIdSelections = listOf(
        CompiledField.Builder(
            name = "playerId",
            type = IdType.type
        ).build()
    )

    private val fieldSelections = listOf(
        CompiledField.Builder(
            name = "description",
            type = StringType.type
        ).build()
    )

    /**
     * Has the same content as fieldSelections, but each error fragment points at its own list, so
     * a change to one branch leaves the other untouched.
     */
    private val errorDescriptionSelections = listOf(
        CompiledField.Builder(
            name = "description",
            type = StringType.type
        ).build()
    )

    /**
     * __typename decides which of the three inline fragments applies to a response object. An
     * object of any other type yields only __typename.
     */
    private val __ngpFriendship_removeFriend = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPFriendship_RemoveFriendSuccess",
            possibleTypes = listOf("NGPFriendship_RemoveFriendSuccess")
        ).selections(playerIdSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPFriendship_FriendshipNotFoundError",
            possibleTypes = listOf("NGPFriendship_FriendshipNotFoundError")
        ).selections(fieldSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPFriendship_RemoveFriendError",
            possibleTypes = listOf("NGPFriendship_RemoveFriendError")
        ).selections(errorDescriptionSelections).build(),
    )

    /**
     * The argument value is the input variable as a whole, so the caller's variables supply the
     * entire input object rather than individual fields.
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            name = "ngpFriendship_removeFriend",
            type = Event.removeFriendOutcome.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(
                MaturityLevel.removeFriendArgument
            ).value(CompiledVariable("input")).build()
        )).selections(
            selections = __ngpFriendship_removeFriend
        ).build(),
    )

    /** Returns the compiled selections. */
    @JvmStatic
    fun selections(): List<CompiledSelection> = rootSelections
}
