/*
 * Wraps the result of a slot-deletion mutation in one nullable field, and toString prints it under
 * the label Data instead of the class name.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Mutation

@StabilityInferred(parameters = 0)
data class DeleteSlotData(
  val ngpProgress_deleteSlot: DeleteSlotProgress?,
) : Mutation.Data {
  override fun toString(): String = "Data(ngpProgress_deleteSlot=$ngpProgress_deleteSlot)"
}
