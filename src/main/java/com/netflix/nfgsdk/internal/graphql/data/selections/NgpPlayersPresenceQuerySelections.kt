/*
 * The selections of the NgpPlayersPresence query, as its document names them: for each player id
 * given in userIds, the player's presence, or the not-found or lookup error.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

internal object NgpPlayersPresenceQuerySelections {
    private val error: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("playerId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("localizedDescription", ObjectType.Builder("LocalizedString").build())
            .selections(listOf(CompiledField.Builder("value", GraphQLString.type).build())).build(),
    )

    private val player: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("presence", ObjectType.Builder("NGPPresence").build()).selections(listOf(
            CompiledField.Builder("status", GraphQLString.type).build(),
            CompiledField.Builder("activeAt", DateTime.type).build(),
            CompiledField.Builder("app", ObjectType.Builder("NGPPresence_App").build()).selections(listOf(
                CompiledField.Builder("type", GraphQLString.type).build(),
                CompiledField.Builder("title", GraphQLString.type).build(),
            )).build(),
            CompiledField.Builder("isPlayingSameGame", GraphQLBoolean.type).build(),
        )).build(),
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpPlayers", ObjectType.Builder("NGPPlayerResult").build().list())
            .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("playerIds").build())
                .value(CompiledVariable("userIds")).build()))
            .selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(player).build(),
                CompiledFragment.Builder("NGPPlayerNotFoundError", listOf("NGPPlayerNotFoundError")).selections(error).build(),
                CompiledFragment.Builder("NGPPlayerLookupError", listOf("NGPPlayerLookupError")).selections(error).build(),
            )).build(),
    )
}
