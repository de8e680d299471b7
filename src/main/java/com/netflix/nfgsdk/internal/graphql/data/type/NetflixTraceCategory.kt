/*
 * Defines the union LoginOutcome over the object types from LoggingSource, ErrorDetails and
 * SummarizeStatDB, listed in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NetflixTraceCategory {
  companion object {
    val type: UnionType = UnionType(
      name = "LoginOutcome",
      com.netflix.nfgsdk.internal.graphql.data.type.LoggingSource.type,
	  com.netflix.nfgsdk.internal.graphql.data.type.ErrorDetails.loginFailure,
	  com.netflix.nfgsdk.internal.graphql.data.type.SummarizeStatDB.objectType
    )
  }
}
