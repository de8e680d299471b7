/*
 * Compiles the selection tree for the ngpProgress_deleteSlot mutation, whose nullable result is
 * resolved by __typename into one of three cases. A slot conflict carries the current snapshot, a
 * success carries the slot and last snapshot ids, and a validation error carries a description.
 * The lists are declared leaves first because object properties initialize top to bottom and each
 * list nests an earlier one. The conflict case takes the snapshot's fields from
 * AccountFragments.selections instead of listing them here.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragments
import com.netflix.nfgsdk.internal.graphql.data.type.DeleteSlotResult
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.Snapshot

object DeleteSlotSelections {
  /**
   * The snapshot is itself dispatched by type, so AccountFragments.selections applies only when
   * __typename is NGPProgress_Snapshot.
   */
  private val snapshotSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProgress_Snapshot",
        possibleTypes = listOf(
          "NGPProgress_Snapshot"
        )
      ).selections(AccountFragments.selections).build()
      )

  /**
   * currentSnapshot is nullable, so a conflict response may come back without a snapshot.
   */
  private val currentSnapshotSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "currentSnapshot",
        type = Snapshot.type
      )
    .selections(snapshotSelections)
    .build()
      )

  /**
   * Both ids are typed non-null, whereas the validation error's description below is nullable.
   */
  private val slotSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "slotClientId",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "lastSnapshotId",
        type = GraphQLID.type.notNull()
      ).build()
      )

  private val descriptionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build()
      )

  private val deleteSlotResultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProgress_SlotConflictError",
        possibleTypes = listOf(
          "NGPProgress_SlotConflictError"
        )
      ).selections(currentSnapshotSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProgress_DeleteSlotSuccess",
        possibleTypes = listOf(
          "NGPProgress_DeleteSlotSuccess"
        )
      ).selections(slotSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProgress_ValidationError",
        possibleTypes = listOf(
          "NGPProgress_ValidationError"
        )
      ).selections(descriptionSelections).build()
      )

  /**
   * Unlike the other mutations here, this result type is nullable. Two variables are mapped into
   * the input object under different names: slotName fills slotClientId and snapShotId fills
   * currentSnapshotId, so callers must bind the variable names, not the field names.
   */
  @JvmStatic
  val deleteSlotSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpProgress_deleteSlot",
        type = DeleteSlotResult.type
      )
    .arguments(listOf(
          CompiledArgument.Builder(
            Mutation.deleteSlotArgument
          ).value(mapOf<String, Any>(
            "slotClientId" to CompiledVariable("slotName"), "currentSnapshotId" to CompiledVariable("snapShotId")
          )).build()))
    .selections(deleteSlotResultSelections)
    .build()
      )
}
