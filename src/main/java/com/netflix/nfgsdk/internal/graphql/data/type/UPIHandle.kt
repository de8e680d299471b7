/*
 * Registers a plain GraphQL object type, without interfaces, as Apollo metadata.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPIHandle {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UPIHandle").build()

    public fun type(): ObjectType = type
  }
}

// The name under which the public-identity fragment selections type the handle field.
typealias Handle = UPIHandle
