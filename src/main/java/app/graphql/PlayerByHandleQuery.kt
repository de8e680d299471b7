/*
 * Describes the GraphQL query that looks up a player by a handle input object. The handle is the
 * only state. It is written as the single variable, and it alone drives equality and hashing, so
 * two queries with equal handles are interchangeable as keys. Results are read back by the
 * response adapter using the selection set given in rootField. document() always throws, so only
 * the id and name identify the operation.
 */
package app.graphql

import app.graphql.adapters.PlayerHandleInputAdapter
import app.graphql.ngp.PlayerByHandleSelections
import app.graphql.response.PlayerByHandleResponseAdapter
import app.graphql.schema.GraphQlRoots
import app.graphql.schema.PlayerHandleInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

class PlayerByHandleQuery(
  val handle: PlayerHandleInput
) : Query<Query.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The field name must be written before the value; the input adapter then emits the handle
    // object under that name.
    writer.name("handle")

    PlayerHandleInputAdapter.obj().toJson(writer, customScalarAdapters, handle)
  }

  override fun adapter(): Adapter<Query.Data> = PlayerByHandleResponseAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = GraphQlRoots.type
  ).selections(PlayerByHandleSelections.root).build()

  /**
   * The label uses the operation name rather than the class name.
   */
  override fun toString(): String = "NgpPlayerByHandleQuery(handle=$handle)"

  override fun hashCode(): Int = handle.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PlayerByHandleQuery) {
      return false
    }
    if (handle != other.handle) {
      return false
    }
    return true
  }

  companion object {
    const val OPERATION_ID: String = "69a0357b-d26b-48fe-9de5-3aba6d4df7cf"

    const val OPERATION_NAME: String = "NgpPlayerByHandle"
  }
}
