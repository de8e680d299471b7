/*
 * Declares a GraphQL object type with no interfaces; the companion builds its metadata once, and
 * getType() forwards to type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: NGPFriendship_InvitedPlayerNotFoundError
class ComplexOperation {
  companion object {
    @get:JvmName("typeProperty") val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("NGPFriendship_InvitedPlayerNotFoundError").build()

    fun type(): ObjectType = objectType

    fun getType(): ObjectType = type()}
}
