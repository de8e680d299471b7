/*
 * Describes the GraphQL object `PinotGetMobileAppAction` for Apollo, implementing the interfaces
 * held by AppStateType and MobileAppActionInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Custom {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotGetMobileAppAction").interfaces(listOf(AppStateType.type, MobileAppActionInterface.type)).build()
  }
}
