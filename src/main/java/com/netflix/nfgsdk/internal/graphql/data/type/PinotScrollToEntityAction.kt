/*
 * Declares the GraphQL object for this scroll action, which implements AppStateType and
 * ActionInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotScrollToEntityAction {
  companion object {
    /**
     * It is registered under the prefixed schema name rather than the class name.
     */
    val type: ObjectType =
        ObjectType.Builder("AB71816_PinotScrollToEntityAction").interfaces(listOf(
      AppStateType.type,
          PinotTrackable.type)).build()
  }
}
