/*
 * Declares the object type NGPLeaderboard_EntryNotFoundError, one of the two members of
 * NGPLeaderboard_EntriesOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboard_EntryNotFoundError {
  companion object {
    val type = ObjectType(
        name = "NGPLeaderboard_EntryNotFoundError"
    )
  }
}
