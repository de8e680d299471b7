/*
 * Declares the GraphQL object PinotEntityPlaybackAction, which implements AppStateType,
 * ActionInterface and Stat, so selections on any of them apply.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityPlaybackAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEntityPlaybackAction").interfaces(listOf(
      AppStateType.type,
          PinotTrackable.type,
          Stat.type)).build()
  }
}
