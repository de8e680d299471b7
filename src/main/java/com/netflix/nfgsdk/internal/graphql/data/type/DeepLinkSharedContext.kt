/*
 * Describes the GraphQL object `NGPAuthenticatedUser` for Apollo, implementing the single
 * interface held by ActionTracked.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeepLinkSharedContext {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAuthenticatedUser").interfaces(listOf(ActionTracked.type)).build()
  }
}
