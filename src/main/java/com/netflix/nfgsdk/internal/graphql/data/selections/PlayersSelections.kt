/*
 * Describes the ngpPlayers field, which looks players up by the userIds variable and returns a
 * nullable list of non-null entries. Each entry is resolved by __typename. NGPPlayer entries pull
 * in five fragment selection sets, while NGPPlayerNotFoundError and NGPPlayerLookupError entries
 * carry a non-null playerId and an optional localized description. The lists nest bottom-up, so
 * each inner list must be declared above the list that uses it, or it would still be null when
 * read during object initialisation.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerDetailFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerExtraFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.SocialGetPresenceEnd
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Selections for the ngpPlayers GraphQL field.
 */
internal object PlayersSelections {
    /**
     * All five inline fragments share the NGPPlayer condition, so a player gets the merged fields
     * of all five fragment sets. This list is itself nested inside the NGPPlayer fragment of
     * __ngpPlayers_1, so the same type condition is checked twice on one object, and __typename
     * appears at both levels.
     */
    private val __ngpPlayers = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(PlayerFragmentSelections.selections()).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(CpuMetricsCollectorInitializer.selections()).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(CompositeMetricsCollectorBuilder.selections()).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(PlayerDetailFragmentSelections.selections()).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(PlayerExtraFragmentSelections.selections()).build(),
    )

    /**
     * value is nullable, so a localized description can be present with no text in it.
     */
    private val valueSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = StringType.type
        ).build(),
    )

    /**
     * Used for not-found error entries. playerId is non-null, so every such entry names a player
     * id, while localizedDescription may be null.
     */
    private val localizedDescriptionSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "playerId",
            type = IdType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "localizedDescription",
            type = LocalizedString.type
        ).selections(valueSelections).build(),
    )

    /**
     * Identical to valueSelections but held as a separate list, so the lookup-error branch can
     * change independently of the not-found branch.
     */
    private val localizedDescriptionSelections_1 = listOf(
        CompiledField.Builder(
            name = "value",
            type = StringType.type
        ).build(),
    )

    /**
     * Lookup-error entries read the same three fields as not-found entries, through their own
     * nested lists.
     */
    private val localizedDescriptionSelections_2 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "playerId",
            type = IdType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "localizedDescription",
            type = LocalizedString.type
        ).selections(localizedDescriptionSelections_1).build(),
    )

    /**
     * An entry whose __typename is NGPPlayerLookupError matches only the third fragment and is
     * read as __typename, playerId and localizedDescription.value. An NGPPlayer entry skips both
     * error fragments and reads the merged player fields.
     */
    private val __ngpPlayers_1 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(__ngpPlayers).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayerNotFoundError",
            possibleTypes = listOf("NGPPlayerNotFoundError")
        ).selections(localizedDescriptionSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayerLookupError",
            possibleTypes = listOf("NGPPlayerLookupError")
        ).selections(localizedDescriptionSelections_2).build(),
    )

    /**
     * ngpPlayers is typed [SocialGetPresenceEnd!], so the list itself may be null but no element
     * inside it may be. The userIds variable fills the single argument whole.
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            name = "ngpPlayers",
            type = SocialGetPresenceEnd.type.notNull().list()
        ).arguments(listOf(
            CompiledArgument.Builder(
                QueryType.ngpPlayersArgument
            ).value(CompiledVariable("userIds")).build()
        )).selections(selections = __ngpPlayers_1).build(),
    )

    /** Returns the compiled selections. */
    @JvmStatic
    fun selections(): List<CompiledSelection> = rootSelections
}
