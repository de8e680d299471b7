/*
 * Defines the handle-suggestion mutation, which has a single Boolean input, prefetch.
 * UpiSuggestHandleDataAdapter parses its response against MutationSelections.root. The operation
 * text is absent, so the request carries only the name and id. Equality, hashing and the written
 * variables all depend only on prefetch.
 */
package app.graphql

import app.graphql.adapter.UpiSuggestHandleDataAdapter
import app.graphql.ngp.MutationSelections
import app.graphql.schema.AcceptInvitationRoot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class UpiSuggestHandleMutation(
  val prefetch: Boolean
) : Mutation<UpiSuggestHandleData> {
  override fun adapter(): Adapter<UpiSuggestHandleData> = UpiSuggestHandleDataAdapter.obj()


  /**
   * The root field is typed by AcceptInvitationRoot.type() and uses the mutation selections that
   * the parser walks when it reads the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = AcceptInvitationRoot.type()
  ).selections(MutationSelections.root).build()

  /**
   * Asking for the text throws IllegalStateException, so callers must identify this mutation by
   * name() and id().
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "upiSuggestHandle"

  override fun id(): String = "4977615f-6e8f-4df9-8368-a622d99a5132"

  /**
   * Two instances with the same prefetch flag are equal, which matches hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpiSuggestHandleMutation) return false
    if (prefetch != other.prefetch) return false
    return true
  }

  override fun hashCode(): Int = prefetch.hashCode()

  /**
   * Emits only the name and value of the single variable, so the caller must already have opened
   * the surrounding JSON object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("prefetch")
    BooleanAdapter.toJson(writer, customScalarAdapters, prefetch)
  }

  override fun toString(): String = "UpiSuggestHandleMutation(prefetch=$prefetch)"

  companion object
}
