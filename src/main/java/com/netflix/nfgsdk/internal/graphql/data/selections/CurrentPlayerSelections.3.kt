/*
 * Builds the fixed Apollo selection tree for the ngpCurrentPlayer field: the current player's id
 * and its list of friendships, each with creation and read timestamps and the friend player's
 * fragment fields. The lists nest bottom-up, so each inner list must be declared above the list
 * that uses it, because properties of a Kotlin object initialise top to bottom and a forward
 * reference would still be null. selections() hands back the same shared root list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.type.OsVersion
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Selections for the ngpCurrentPlayer GraphQL field.
 */
internal object NgpFriendshipFriendsSelections {
    /**
     * Both inline fragments use the NGPPlayer condition, so a player object gets the fields of
     * PlayerFragmentSelections and CpuMetricsCollectorInitializer merged together. __typename is
     * selected so the response can be matched against each fragment's possible types.
     */
    private val __player = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(
            selections = PlayerFragmentSelections.selections()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(
            selections = CpuMetricsCollectorInitializer.selections()
        ).build(),
    )

    /**
     * readAt is the only nullable field here; createdAt and player are wrapped in notNull, so the
     * generated model expects a value for both on every friendship.
     */
    private val __friendships = listOf(
        CompiledField.Builder(
            name = "createdAt",
            type = DateTimeType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "readAt",
            type = DateTimeType.type
        ).build(),
        CompiledField.Builder(
            name = "player",
            type = PreferredLanguageReset.type.notNull()
        ).selections(
            selections = __player
        ).build(),
    )

    /**
     * friendships is typed [OsVersion!]!, so neither the list nor any element may be null, though
     * the list can still be empty.
     */
    private val __ngpCurrentPlayer = listOf(
        CompiledField.Builder(
            name = "id",
            type = IdType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "friendships",
            type = OsVersion.type.notNull().list().notNull()
        ).selections(
            selections = __friendships
        ).build(),
    )

    /**
     * Wraps the fields above in an inline fragment on NGPCurrentPlayer, so id and friendships are
     * read only when the returned __typename is NGPCurrentPlayer.
     */
    private val __ngpCurrentPlayer_1 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPCurrentPlayer",
            possibleTypes = listOf("NGPCurrentPlayer")
        ).selections(
            selections = __ngpCurrentPlayer
        ).build(),
    )

    /**
     * ngpCurrentPlayer has no notNull wrapper and takes no arguments, so the root result itself
     * may be null.
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            name = "ngpCurrentPlayer",
            type = MobileConnection.type
        ).selections(
            selections = __ngpCurrentPlayer_1
        ).build(),
    )

    /** Returns the compiled selections. */
    @JvmStatic
    fun selections(): List<CompiledSelection> = rootSelections
}
