/*
 * Declares an error object type with no interfaces, exposed only through its companion descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * A leaderboard version was not found.
 *
 */
class Selected {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_VersionNotFoundError").build()
  }
}
