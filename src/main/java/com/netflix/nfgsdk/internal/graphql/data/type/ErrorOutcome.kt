/*
 * Describes the ErrorOutcome interface, which UPIHandleUnavailableError implements among the types
 * here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class ErrorOutcome {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("ErrorOutcome").build()
  }
}
