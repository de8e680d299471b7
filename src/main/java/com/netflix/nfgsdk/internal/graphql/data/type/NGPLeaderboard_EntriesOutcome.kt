/*
 * Declares the union NGPLeaderboard_EntriesOutcome: a result is either NGPLeaderboardEntries or
 * NGPLeaderboard_EntryNotFoundError, passed positionally.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

class NGPLeaderboard_EntriesOutcome {
  companion object {
    val type = UnionType(
        "NGPLeaderboard_EntriesOutcome",
        com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntries.type, com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_EntryNotFoundError.type
    )
  }
}
