/*
 * Declares the Apollo union descriptor for the GraphQL union
 * `NGPPlayer_SavePreferredLanguageOutcome`, whose possible members are the three object types
 * referenced here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class CreateDeepLinkEnd {
  companion object {
    val type: UnionType = UnionType("NGPPlayer_SavePreferredLanguageOutcome", ExperimentationPlayerConfigGetEnd.type, ExperimentationPlayerConfigGet.type, AchievementShowNotification.type)

    fun type(): UnionType = type
  }
}
