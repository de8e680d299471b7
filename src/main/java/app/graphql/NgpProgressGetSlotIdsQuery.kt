/*
 * Describes an Apollo query with no variables. It gives the operation id and name, the compiled
 * root field with its selections, and the adapter that parses the response into Query.Data.
 * document() always throws, so callers must not rely on the query text.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.schema.GraphQlRoots
import app.graphql.ngp.NgpProgressGetSlotIdsQuerySelections
import app.graphql.responses.NgpProgressGetSlotIdsQueryDataAdapter

/**
 * Has no constructor parameters, so every instance describes the same request with the same id,
 * name and selections.
 */
class NgpProgressGetSlotIdsQuery : Query<Query.Data> {
  override fun id(): String = "a15797ac-6b9c-475a-8274-7d1e00e0bc25"

  override fun name(): String = "NgpProgressGetSlotIds"

  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = GraphQlRoots.companion.type()
      )
      .selections(NgpProgressGetSlotIdsQuerySelections.root)
      .build()

  /**
   * Writes nothing, because the query takes no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = Unit

  override fun adapter(): Adapter<Query.Data> = NgpProgressGetSlotIdsQueryDataAdapter.instance.obj()

  companion object
}
