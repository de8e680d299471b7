/*
 * Wraps a query response holding one nullable progress result; equality and hash depend only on
 * it, and the text form prints it as ngpProgress_slot inside Data(...).
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Query

@StabilityInferred(parameters = 0)
data class ProgressData(
  val ngpProgressSlot: NgpProgressResult?,
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgressData) return false
    if (ngpProgressSlot != other.ngpProgressSlot) return false
    return true
  }

  override fun hashCode(): Int {
    return ngpProgressSlot?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "Data(ngpProgress_slot=$ngpProgressSlot)"
  }
}
