/*
 * Describes a GraphQL union with exactly two possible object types, listed below.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ShowParentalGate {
  companion object {
    val type: UnionType = UnionType(
      name = "NGPSSOLoginOutcome",
      members = *arrayOf(ShowShareModalEnd.type, ServePlayerAutoGenHandle.type),
    )
  }
}
