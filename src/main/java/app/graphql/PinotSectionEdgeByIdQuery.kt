/*
 * Describes one GraphQL query that fetches a section edge by id, with an optional cursor and two
 * sets of image parameters. The client sees the operation only through id() and name(), because
 * document() always throws and the query text is not available at runtime. Variables go out
 * through a separate variables adapter and the reply comes back through the response adapter.
 * rootField ties the root type to the precomputed selection set.
 */
package app.graphql

import app.graphql.ngp.PinotSectionEdgeByIdSelections
import app.graphql.response.PinotSectionEdgeByIdResponseAdapter
import app.graphql.response.PinotSectionEdgeByIdVariablesAdapter
import app.graphql.schema.GraphQlRoots
import app.graphql.schema.ImageParamsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

class PinotSectionEdgeByIdQuery(
  val entityCursor: String?,
  val sectionEdgeId: String,
  val imageParamsForBoxart: ImageParamsInput,
  val imageParamsForAppIcon: ImageParamsInput
) : Query<Query.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * Any caller that asks for the query text gets an IllegalStateException instead of a string.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Passes the whole query object, so the adapter reads all four constructor values itself.
    PinotSectionEdgeByIdVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Query.Data> = PinotSectionEdgeByIdResponseAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = GraphQlRoots.type
  ).selections(PinotSectionEdgeByIdSelections.root).build()

  override fun toString(): String = "PinotSectionEdgeByIdQuery(cols=10, " +
      "entityCursor=$entityCursor, sectionVersion=null, sectionEdgeId=$sectionEdgeId, " +
      "imageParamsForBoxart=$imageParamsForBoxart, " +
      "imageParamsForAppIcon=$imageParamsForAppIcon)"

  // cols is always 10 and sectionVersion is always absent, which hashes as 0
  override fun hashCode(): Int = (((10.hashCode() * 31 + (entityCursor?.hashCode() ?: 0)) * 961 +
      sectionEdgeId.hashCode()) * 31 +
      imageParamsForBoxart.hashCode()) * 31 + imageParamsForAppIcon.hashCode()

  /**
   * Compares only the four constructor values, which matches hashCode, since cols and
   * sectionVersion never vary.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PinotSectionEdgeByIdQuery) {
      return false
    }
    if (entityCursor != other.entityCursor) {
      return false
    }
    if (sectionEdgeId != other.sectionEdgeId) {
      return false
    }
    if (imageParamsForBoxart != other.imageParamsForBoxart) {
      return false
    }
    if (imageParamsForAppIcon != other.imageParamsForAppIcon) {
      return false
    }
    return true
  }

  companion object {
    const val OPERATION_ID: String = "48f69967-f926-4272-946c-987433e6ab7f"

    const val OPERATION_NAME: String = "PinotSectionEdgeById"
  }
}
