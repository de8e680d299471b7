/*
 * Declares the GraphQL object type UPIHandleUnavailable, which implements one interface, as Apollo
 * schema metadata.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPIHandleUnavailable {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("UPIHandleUnavailable").interfaces(listOf(UPIHandleUnavailableInterface.type)).build()
  }
}
