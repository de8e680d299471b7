/*
 * Describes the NGPProgress_SizeLimitExceededError object type, declared as implementing
 * ErrorOutcome's type and listed as a member of the SaveSlotOutcome union. It is built once in the
 * companion, and type(), the type property and the Accessor all return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Indicates that a progress slot exceeds the allowed size.
 */
class SizeLimitExceededError {
  companion object {
    val type get() = type()
    val accessor: Accessor = Accessor()

    private val objectType: ObjectType = ObjectType(
        "NGPProgress_SizeLimitExceededError",
        implements = listOf(
            ErrorOutcome.accessor.type()
        )
    )

    fun type(): com.apollographql.apollo3.api.ObjectType = SizeLimitExceededError.objectType
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.ObjectType = SizeLimitExceededError.type()
  }
}
