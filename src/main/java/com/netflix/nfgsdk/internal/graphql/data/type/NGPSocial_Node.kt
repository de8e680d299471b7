/*
 * Describes the GraphQL interface NGPSocial_Node, built from its schema name only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class NGPSocial_Node {
  companion object {
    public val type: InterfaceType = InterfaceType.Builder("NGPSocial_Node").build()
  }
}
