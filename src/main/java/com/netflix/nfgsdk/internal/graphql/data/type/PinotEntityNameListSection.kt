/*
 * Declares the GraphQL object PinotEntityNameListSection, with ActionTracked and SectionInterface
 * as interfaces, so fragments on either match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityNameListSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEntityNameListSection").interfaces(listOf(
      ActionTracked.type,
          FriendshipStatus.type)).build()
  }
}
