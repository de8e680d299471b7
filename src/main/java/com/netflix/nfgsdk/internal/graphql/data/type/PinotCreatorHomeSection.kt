/*
 * Declares the GraphQL object PinotCreatorHomeSection, which implements ActionTracked and
 * SectionInterface like PinotEntityNameListSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCreatorHomeSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotCreatorHomeSection").interfaces(listOf(
      ActionTracked.type,
          FriendshipStatus.type)).build()
  }
}
