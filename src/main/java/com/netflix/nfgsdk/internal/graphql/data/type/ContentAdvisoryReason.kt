/*
 * Registers the ContentAdvisoryReason GraphQL object type as a companion descriptor, declaring no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ContentAdvisoryReason {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ContentAdvisoryReason").build()
  }
}
