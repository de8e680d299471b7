/*
 * Query data with a single nullable pinotSectionEdgeById field, printed as Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class PinotSectionEdgeByIdData (
  val pinotSectionEdgeById: PinotSectionEdgeById?
) : Query.Data {
  override fun toString(): String = "Data(pinotSectionEdgeById=$pinotSectionEdgeById)"
}
