/*
 * Declares the UPIHandleUnavailableError object type, which implements the interfaces from
 * eventAdded.type and ReverseDelta.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class LoggingEnvelope {
  companion object {
    val type: ObjectType = ObjectType(
      name = "UPIHandleUnavailableError",
      implements = listOf(eventAdded.type, ReverseDelta.type)
    )
  }
}
