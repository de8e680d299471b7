/*
 * Declares the GraphQL object PinotEntityShareAction; it has the same three interfaces as
 * PinotEntityPlaybackAction, so both match the same interface fragments.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityShareAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEntityShareAction").interfaces(listOf(
      AppStateType.type,
          PinotTrackable.type,
          Stat.type)).build()
  }
}
