/*
 * Defines a union type whose possible members are the three object types passed after its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPAchievement_UnlockOutcome {
  companion object {
    val type: UnionType =
        UnionType("NGPAchievement_UnlockOutcome", NGPAchievement_UnlockSuccess.type, TimingEvent.objectType,
        PushCredentialsRequestedStatus.type)
  }
}
