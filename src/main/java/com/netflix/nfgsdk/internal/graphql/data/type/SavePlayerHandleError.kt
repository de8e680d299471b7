/*
 * Declares an object type implementing the ErrorOutcome interface, so selections made on that
 * interface also apply to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The user is not found.
 *
 */
class SavePlayerHandleError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPublicUserNotFoundError").interfaces(
      listOf(
        ErrorOutcome.type
      )
    ).build()
  }
}
