/*
 * Declares the GraphQL object PinotExitPlayerAction, which implements AppStateType and
 * ActionInterface but, unlike the playback and share actions, not Stat.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotExitPlayerAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotExitPlayerAction").interfaces(listOf(
      AppStateType.type,
          PinotTrackable.type)).build()
  }
}
