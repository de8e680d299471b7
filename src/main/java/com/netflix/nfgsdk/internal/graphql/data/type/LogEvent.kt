/*
 * The schema's LogEvent interface, one of those UPIHandleValidationError implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class LogEvent {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("LogEvent").build()
  }
}
