/*
 * Declares Apollo schema metadata for a GraphQL object type with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPIHandleAvailable {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UPIHandleAvailable").build()
  }
}
