/*
 * Declares the NGPPublicUserNotFoundError object type, which implements the interface from
 * eventAdded.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class JsonSerializer {
  companion object {
    val type: ObjectType = ObjectType(
      name = "NGPPublicUserNotFoundError",
      implements = listOf(eventAdded.type)
    )
  }
}
