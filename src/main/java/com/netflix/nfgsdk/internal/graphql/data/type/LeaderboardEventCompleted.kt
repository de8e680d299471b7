/*
 * Declares the GraphQL union NGPMessaging_FirebaseConfigOutcome with two members, the second being
 * NGPMessaging_FirebaseConfigNotFoundError from LeaderboardEventStarted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class LeaderboardEventCompleted {
  companion object {
    val unionType: UnionType = UnionType(
        "NGPMessaging_FirebaseConfigOutcome",
        *arrayOf(GetPlayerAuthCode.type,
        LeaderboardEventStarted.type)
    )
  }
}
