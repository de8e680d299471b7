/*
 * Holds one entry's position, rank, untyped statValue and a player with its typed public user.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class LeaderboardEntry(
    val position: Int,
    val rank: Int,
    val statValue: Any,
    val player: Player
) : Fragment.Data {
    data class Player(
        val __typename: String,
        val publicUser: PublicUser
    )
}
