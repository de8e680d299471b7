/*
 * Describes the GraphQL object type PinotNestedCarouselSection, which implements ActionTracked,
 * FriendshipStatus and getApplicationIsInForeground. Building it first initializes those three
 * interface descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNestedCarouselSection {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotNestedCarouselSection")
        .interfaces(listOf(ActionTracked.type,
            FriendshipStatus.type,
            EntityCollectionSection.type()))
        .build()
  }
}
