/*
 * Describes an Apollo query that takes no variables. Its response under the data root is shaped by
 * CurrentPlatformGameSelections and parsed by CurrentPlatformGameAdapter into
 * NgpCurrentPlatformGameData. Only the fixed id names the operation, since document() throws
 * instead of returning query text.
 */
package app.graphql

import app.graphql.adapter.CurrentPlatformGameAdapter
import app.graphql.ngp.CurrentPlatformGameSelections
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NgpCurrentPlatformGameQuery : Query<NgpCurrentPlatformGameData> {

  override fun id(): String = "a50ba58b-48c6-4c2e-937e-a34843a05453"

  override fun document(): String {
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  }

  override fun name(): String = "NgpCurrentPlatformGame"

  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = GraphQlRoots.type
    ).selections(CurrentPlatformGameSelections.root).build()

  override fun adapter(): Adapter<NgpCurrentPlatformGameData> = CurrentPlatformGameAdapter.obj()

  /**
   * Left empty because the query has no variables, so nothing is written to the JSON writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  companion object
}
