/*
 * Declares the GraphQL object type UPIHandleValidationError, which implements the LogEvent and
 * SocialPlayer interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleValidationError {
  companion object {
    val type: ObjectType = ObjectType.Builder("UPIHandleValidationError").interfaces(listOf(LogEvent.type,
        SocialPlayer.type)).build()
  }
}
