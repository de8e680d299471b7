/*
 * The schema's LogEvent interface, which UPIHandleValidationError and the player access and slot
 * error types implement.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class LogEvent {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("LogEvent").build()

    public fun type(): InterfaceType = type
  }
}
