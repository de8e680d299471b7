/*
 * The schema's ModerationError interface, which UPIHandleModerationError implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class ModerationError {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("ModerationError").build()
  }
}
