/*
 * Defines the NGPStat_SubmitStatValueOutcome union over three object types, including the
 * NetworkConnection and LoggingSource types declared alongside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.UnionType

class MobileConnection {
  companion object {
    val type: UnionType = UnionType(
      "NGPStat_SubmitStatValueOutcome",
      Device.type,
      NetworkConnection.type,
      LoggingSource.type
    )
  }
}
