/*
 * Describes the NGPProgress_SlotConflictError object type, which implements ErrorOutcome's type
 * and is a member of the SaveSlotOutcome union. It is built once in the companion and returned by
 * type(), the type property and the Accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Indicates a slot conflict when saving progress.
 */
class SlotConflictError {
  companion object {
    val type get() = type()
    val accessor: Accessor = Accessor()

    private val objectType: ObjectType = ObjectType(
        "NGPProgress_SlotConflictError",
        implements = listOf(
            ErrorOutcome.accessor.type()
        )
    )

    fun type(): com.apollographql.apollo3.api.ObjectType = objectType
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.ObjectType = SlotConflictError.type()
  }
}
