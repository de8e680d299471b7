/*
 * Models the result of deleting a slot as a type name plus three nullable variants: a slot
 * conflict, a success or a validation error.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class DeleteSlotProgress(
  val __typename: String,
  val slotConflictError: OnProgressSlotConflictError?,
  val deleteSlotSuccess: DeleteSlotSuccess?,
  val validationError: ValidationError?
) {
  /**
   * The printed labels use the onNGPProgress_ names rather than the property names, so log output
   * differs from the Kotlin field names.
   */
  override fun toString(): String =
    "NgpProgress_deleteSlot(__typename=$__typename, onNGPProgress_SlotConflictError=$slotConflictError" +
      ", onNGPProgress_DeleteSlotSuccess=$deleteSlotSuccess, onNGPProgress_ValidationError=$validationError)"
}
