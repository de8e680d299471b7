/*
 * Holds the Apollo descriptor for an object type implementing AppStateType and NavigationAction.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NavigateToGamesPageAction {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToGamesPageAction")
        .interfaces(listOf(AppStateType.type, PinotTrackable.type)).build()
  }
}
