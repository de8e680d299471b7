/*
 * Builds the PinotPageTrackingInfo interface descriptor once and returns that same shared
 * InterfaceType on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotPageTrackingInfoType {
  companion object {
    private val type: InterfaceType = InterfaceType.Builder("PinotPageTrackingInfo").build()

    fun typeDefinition(): InterfaceType = type
  }
}
