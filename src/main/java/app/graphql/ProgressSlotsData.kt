/*
 * Top-level query data holding the non-null list of progress slots.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class ProgressSlotsData(val ngpProgressSlots: List<ProgressSlot>) : Query.Data {
  override fun toString(): String = "Data(ngpProgress_slots=$ngpProgressSlots)"
}
