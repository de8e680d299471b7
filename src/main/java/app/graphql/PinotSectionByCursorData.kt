/*
 * Wraps the nullable section returned by a cursor-based query as Apollo query data, printed under
 * a Data label.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Query

@StabilityInferred(parameters = 0)
data class PinotSectionByCursorData(val pinotSectionByCursor: PinotSectionByCursor?): Query.Data {
  override fun toString(): String = "Data(pinotSectionByCursor=$pinotSectionByCursor)"
}
