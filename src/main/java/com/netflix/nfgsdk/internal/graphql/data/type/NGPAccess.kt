/*
 * Declares the GraphQL object type NGPAccess, recorded in its schema metadata as implementing
 * NGPAccessInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPAccess {
  companion object {
    val type = ObjectType(
        name = "NGPAccess",
        implements = listOf(com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessInterface.type)
    )
  }
}
