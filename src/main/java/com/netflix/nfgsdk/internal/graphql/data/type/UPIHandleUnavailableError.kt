/*
 * Declares the UPIHandleUnavailableError object type, implementing both ErrorOutcome and
 * UPIHandleError, and listed as a member of the UPISetHandleOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPIHandleUnavailableError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UPIHandleUnavailableError")
        .interfaces(listOf(ErrorOutcome.type, UPIHandleError.type))
        .build()
  }
}
