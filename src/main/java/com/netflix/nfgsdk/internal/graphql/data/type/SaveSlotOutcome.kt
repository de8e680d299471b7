/*
 * Builds the NGPProgress_SaveSlotOutcome union, the widest in these files with seven members.
 * These are SaveSlotSuccess, ErrorValue, SlotConflictError, Result, SaveSlotFailure,
 * SizeLimitExceededError and SaveSlotError. It is built once when the companion initializes, and
 * type(), the type property and the Accessor all return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

/**
 * The possible outcomes from saving a progress slot.
 */
class SaveSlotOutcome {
  companion object {
    val type get() = type()
    val accessor: Accessor = Accessor()

    private val unionType: UnionType = UnionType(
        "NGPProgress_SaveSlotOutcome",
        SaveSlotSuccess.accessor.type(),
        ErrorValue.accessor.type(),
        SlotConflictError.accessor.type(),
        Result.accessor.type(),
        SaveSlotFailure.accessor.type(),
        SizeLimitExceededError.accessor.type(),
        SaveSlotError.accessor.type()
    )

    fun type(): com.apollographql.apollo3.api.UnionType = SaveSlotOutcome.unionType
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.UnionType = SaveSlotOutcome.type()
  }
}
