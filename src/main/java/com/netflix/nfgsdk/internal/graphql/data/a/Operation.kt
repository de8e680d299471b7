/*
 * Defines the UPIHandleConfigurationOutcome union, whose two members are ComplexOperation.type and
 * VolleyError.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.UnionType

class Operation {
  companion object {
    val type: UnionType = UnionType(
      "UPIHandleConfigurationOutcome",
      ComplexOperation.type,
      VolleyError.type
    )
  }
}
