/*
 * Describes the GraphQL object type GatewayRequestDetails by its name alone, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GatewayRequestDetails {
  companion object {
    public val type: ObjectType = ObjectType.Builder("GatewayRequestDetails").build()
  }
}
