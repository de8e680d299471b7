/*
 * Describes one Apollo query that takes a stat name. It supplies the operation id and name, the
 * compiled root field with its selections, the variable writer and the response adapter. Apollo
 * calls serializeVariables when it builds the request and adapter() when it parses the response.
 * document() always throws, so callers must not rely on the query text.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.schema.GraphQlRoots
import app.graphql.ngp.GetAggregatedStatValueQuerySelections
import app.graphql.responses.GetAggregatedStatValueQueryDataAdapter

data class GetAggregatedStatValueQuery(
  val aggregatedStatName: String,
) : Query<Query.Data> {
  override fun id(): String = "26281ae6-075e-4ad8-b4fe-cc913dfc128b"

  override fun name(): String = "GetAggregatedStatValue"

  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = GraphQlRoots.companion.type()
      )
      .selections(GetAggregatedStatValueQuerySelections.root)
      .build()

  /**
   * Writes the single variable as the JSON key aggregatedStatName followed by its string value;
   * the name must come first so the writer pairs it with that value.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("aggregatedStatName")
    StringAdapter.toJson(writer, customScalarAdapters, aggregatedStatName)
  }

  override fun adapter(): Adapter<Query.Data> = GetAggregatedStatValueQueryDataAdapter.instance.obj()

  companion object
}
