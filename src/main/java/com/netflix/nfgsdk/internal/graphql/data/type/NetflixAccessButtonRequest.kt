/*
 * Describes the object type NGPProgress_SizeLimitExceededError, registered as implementing
 * ErrorOutcome.type through the builder's interface list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixAccessButtonRequest {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NGPProgress_SizeLimitExceededError").interfaces(listOf(ErrorOutcome.type))
        .build()
  }
}
