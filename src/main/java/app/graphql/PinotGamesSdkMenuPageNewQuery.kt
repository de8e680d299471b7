/*
 * Defines the menu-page query as an operation object. Its four inputs become the request
 * variables, which a dedicated variables adapter serializes. The data adapter parses the response
 * against the root query selections. The operation text is not kept, so only the name and id
 * identify the request. Equality and hashing depend only on the four inputs.
 */
package app.graphql

import app.graphql.adapter.PinotGamesSdkMenuPageNewQueryDataAdapter
import app.graphql.adapter.PinotGamesSdkMenuPageNewQueryVariablesAdapter
import app.graphql.ngp.QuerySelections
import app.graphql.schema.GraphQlRoots
import app.graphql.schema.ImageParamsInput
import app.graphql.schema.MenuOptions
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class PinotGamesSdkMenuPageNewQuery(
  val options: MenuOptions?,
  val rowCursor: String?,
  val imageParamsForBoxart: ImageParamsInput,
  val imageParamsForAppIcon: ImageParamsInput
) : Query<PinotGamesSdkMenuPageNewData> {
  override fun adapter(): Adapter<PinotGamesSdkMenuPageNewData> = PinotGamesSdkMenuPageNewQueryDataAdapter.obj()


  /**
   * Builds a root field named data, typed by the query root, and QuerySelections.root tells the
   * response parser which fields to read under it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = GraphQlRoots.type()
  ).selections(QuerySelections.root).build()

  /**
   * error throws IllegalStateException, so any caller that asks for the operation text fails here
   * and has to rely on name() and id() instead.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "pinotGamesSdkMenuPageNew"

  override fun id(): String = "05479453-4e6e-4ef1-9d5a-e67bd7cc27e0"

  /**
   * Compares only the four constructor inputs, the same values hashCode mixes in, so equal queries
   * always hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesSdkMenuPageNewQuery) return false
    if (options != other.options) return false
    if (rowCursor != other.rowCursor) return false
    if (imageParamsForBoxart != other.imageParamsForBoxart) return false
    if (imageParamsForAppIcon != other.imageParamsForAppIcon) return false
    return true
  }

  // rows and cols are fixed at 10; 923521 = 31^4 covers the three null cursor/version values
  override fun hashCode(): Int = ((((((options?.hashCode() ?: 0) * 31 + 10) * 31 + 10) * 31 + (rowCursor?.hashCode() ?: 0)) * 923521 + imageParamsForBoxart.hashCode()) * 31 + imageParamsForAppIcon.hashCode())

  /**
   * Delegates to the generated variables adapter, which receives the whole query object rather
   * than the individual fields.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PinotGamesSdkMenuPageNewQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * rows, cols, entityCursor, pageVersion and sectionVersion are not fields, so they are written
   * here as the fixed values that hashCode also assumes.
   */
  override fun toString(): String = "PinotGamesSdkMenuPageNewQuery(options=$options, rows=10, cols=10, rowCursor=$rowCursor, entityCursor=null, pageVersion=null, sectionVersion=null, imageParamsForBoxart=$imageParamsForBoxart, imageParamsForAppIcon=$imageParamsForAppIcon)"

  companion object
}
