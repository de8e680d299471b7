/*
 * Describes the NGPAuthenticatedUser schema object type, declared as implementing NGPNode's type.
 * The companion builds it once, and type() and the Accessor return that object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents an authenticated user.
 */
class AuthenticatedUser {
  companion object {
    /**
     * This getter calls type(), so the property and the function return the same ObjectType.
     */
    val type get() = type()
    val accessor: Accessor = Accessor()

    private val objectType: ObjectType = ObjectType("NGPAuthenticatedUser", implements = listOf(
        NGPNode.accessor.type()
    ))

    fun type(): com.apollographql.apollo3.api.ObjectType = AuthenticatedUser.objectType
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.ObjectType = AuthenticatedUser.type()
  }
}
