/*
 * Describes a GraphQL object type for Apollo that implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPIConfiguration {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UPIConfiguration").build()
  }
}
