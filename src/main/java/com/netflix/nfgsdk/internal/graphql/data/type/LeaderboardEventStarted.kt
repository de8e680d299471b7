/*
 * Holds the GraphQL object type NGPMessaging_FirebaseConfigNotFoundError, used as a member of the
 * union in LeaderboardEventCompleted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardEventStarted {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPMessaging_FirebaseConfigNotFoundError")
        .build()
  }
}
