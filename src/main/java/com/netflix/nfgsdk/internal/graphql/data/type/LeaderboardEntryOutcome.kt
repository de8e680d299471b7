/*
 * Builds the NGPLeaderboard_EntryOutcome union from the LeaderboardEntry and
 * LeaderboardEntryFailure accessor types. It is created once in the companion, and type(), the
 * type property and the Accessor all return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

/**
 * The possible outcomes for a leaderboard entry.
 */
class LeaderboardEntryOutcome {
  companion object {
    val type get() = type()
    val accessor: Accessor = Accessor()

    /**
     * The members are listed in the order passed here: the entry type first, then the failure
     * type.
     */
    private val unionType: UnionType = UnionType(
        "NGPLeaderboard_EntryOutcome",
        LeaderboardEntry.accessor.type(),
        LeaderboardEntryFailure.accessor.type()
    )

    fun type(): com.apollographql.apollo3.api.UnionType = LeaderboardEntryOutcome.unionType
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.UnionType = LeaderboardEntryOutcome.type()
  }
}
