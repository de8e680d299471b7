/*
 * The schema's SocialPlayer interface, one of those UPIHandleValidationError implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class SocialPlayer {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("SocialPlayer").build()
  }
}
