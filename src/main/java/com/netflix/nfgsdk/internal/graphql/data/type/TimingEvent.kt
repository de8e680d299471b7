/*
 * Exposes Apollo metadata for the GraphQL object NGPAchievement_UnknownAchievementError, with no
 * declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: NGPAchievement_UnknownAchievementError
class TimingEvent {
  companion object {
    val objectType: ObjectType =  ObjectType.Builder("NGPAchievement_UnknownAchievementError")
      .build()
  }
}
