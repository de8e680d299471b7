/*
 * Declares a GraphQL object type implementing ViewSection's interface; its metadata is built once
 * and shared by type() and getType().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: NGPFriendship_SentInvitation
class Closed {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("NGPFriendship_SentInvitation").interfaces(listOf(ViewSection.type)).build()

    fun type(): ObjectType = objectType

    fun getType(): ObjectType = type()}
}
