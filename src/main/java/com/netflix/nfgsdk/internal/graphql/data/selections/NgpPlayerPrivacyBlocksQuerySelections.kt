/*
 * The selections of the NgpPlayerPrivacyBlocks query, as its document names them: the current
 * player's blocks, each blocked player with the playerFields fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

internal object NgpPlayerPrivacyBlocksQuerySelections {
    private val block: List<CompiledSelection> = listOf(
        CompiledField.Builder("createdAt", DateTime.type.notNull()).build(),
        CompiledField.Builder("player", ObjectType.Builder("NGPPlayer").build().notNull()).selections(listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(NgpFriendshipFriendsSelections.playerFields).build(),
        )).build(),
    )

    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpCurrentPlayer", ObjectType.Builder("NGPCurrentPlayerResult").build()).selections(listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(listOf(
                CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
                CompiledField.Builder("blocks", ObjectType.Builder("NGPPlayerPrivacy_Block").build().notNull().list().notNull())
                    .selections(block).build(),
            )).build(),
        )).build(),
    )

    fun root(): List<CompiledSelection> = root
}
