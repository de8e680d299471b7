/*
 * Describes the GraphQL object type TaglineMessage, which implements the single interface
 * getNotificationsInternalFlowdefault.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TaglineMessage {
  companion object {
    public val type: ObjectType = ObjectType.Builder("TaglineMessage").interfaces(listOf(getNotificationsInternalFlowdefault.Companion.type)).build()
  }
}
