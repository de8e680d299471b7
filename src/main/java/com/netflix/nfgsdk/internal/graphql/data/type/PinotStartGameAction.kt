/*
 * Describes the GraphQL object type PinotStartGameAction as implementing both the AppStateType and
 * PinotTrackable interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStartGameAction {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotStartGameAction")
        .interfaces(listOf(AppStateType.type, PinotTrackable.Companion.type))
        .build()
  }
}
