/*
 * Describes the GraphQL object type PinotStandardChannelSectionTreatment, which implements the
 * single interface read from ZenvaDexReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardPage {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PinotStandardChannelSectionTreatment")
        .interfaces(listOf(ZenvaDexReadType.type))
        .build()
  }
}
