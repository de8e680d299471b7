/*
 * Describes a GraphQL union whose runtime value is one of four object types: UPISetHandleSuccess
 * or one of three handle error types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class UPISetHandleOutcome {
  public companion object {
    public val type: UnionType = UnionType("UPISetHandleOutcome",
      UPISetHandleSuccess.type,
      UPIHandleInvalidError.type,
      UPIHandleUnavailableError.type,
      UPIHandleGenericError.type,
    )
  }
}
