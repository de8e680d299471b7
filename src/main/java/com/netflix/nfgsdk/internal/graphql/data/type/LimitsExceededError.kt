/*
 * Holds the ObjectType for NGPLimitsExceededError, which LimitsResult uses as the failure member
 * of its union. type() and the Accessor return the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class LimitsExceededError {
  companion object {
    val accessor: Accessor = Accessor()

    private val type: ObjectType = ObjectType("NGPLimitsExceededError")

    fun type(): com.apollographql.apollo3.api.ObjectType = LimitsExceededError.type
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.ObjectType = LimitsExceededError.type()
  }
}
