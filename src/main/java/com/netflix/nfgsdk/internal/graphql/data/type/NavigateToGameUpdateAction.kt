/*
 * Holds the Apollo descriptor for an object type implementing three interfaces, NavigationAction
 * among them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NavigateToGameUpdateAction {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToGameUpdateAction")
        .interfaces(listOf(AppStateType.type, PinotTrackable.type, Stat.type)).build()
  }
}
