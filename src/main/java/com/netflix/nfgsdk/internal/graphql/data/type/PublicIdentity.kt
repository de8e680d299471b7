/*
 * Builds a GraphQL object type named as its class, with no interfaces, shared by every type()
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PublicIdentity {
  public companion object {
    val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("PublicIdentity").build()

    public fun type(): ObjectType = objectType
  }
}
