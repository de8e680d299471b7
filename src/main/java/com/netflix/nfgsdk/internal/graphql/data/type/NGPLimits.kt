/*
 * Declares the GraphQL object type NGPLimits as a companion constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPLimits {
  companion object {
    val type = ObjectType(
        name = "NGPLimits"
    )
  }
}
