/*
 * Describes the GraphQL object type PinotNavigateToAchievementsAction, which, like
 * PinotStartGameAction, implements AppStateType and PinotTrackable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToAchievementsAction {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotNavigateToAchievementsAction").interfaces(listOf(AppStateType.type,
            PinotTrackable.Companion.type)).build()
  }
}
