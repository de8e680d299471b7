/*
 * Defines PinotNavigateToMyListTabAction as an object type implementing the interfaces taken from
 * AppStateType and NavigateActionInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EventHandler {
  companion object {
    val navigateToMyListTabAction = ObjectType.Builder("PinotNavigateToMyListTabAction").interfaces(listOf(
        AppStateType.type, NavigateActionInterface.type)
        ).build()
  }
}
