/*
 * Describes a mutation with no variables that Apollo identifies by a fixed operation id instead of
 * by query text. The client calls adapter() to parse the response into
 * ResetPreferredLanguageMutationData. It calls rootField() to get the compiled field tree that
 * describes the shape of that response.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.ResetPreferredLanguageMutationDataAdapter
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.ngp.ResetPreferredLanguageMutationSelections

/**
 * Reset player language preference
 */
class ResetPreferredLanguageMutation : Mutation<ResetPreferredLanguageMutationData> {
  override fun id(): String = OPERATION_ID

  /**
   * Calling document() always throws, so any request must identify the operation through the id
   * returned by id().
   */
  override fun document(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<ResetPreferredLanguageMutationData> = ResetPreferredLanguageMutationDataAdapter.obj()

  /**
   * Writes nothing, because this operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Builds a new field tree on every call, and its root type is the same one that SaveSlotMutation
   * uses.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = AcceptInvitationRoot.type()
  ).selections(selections = ResetPreferredLanguageMutationSelections.root).build()

  /**
   * OPERATION_NAME and OPERATION_ID are fixed strings that name() and id() return unchanged.
   */
  companion object {
    val OPERATION_NAME: String = "ResetPreferredLanguage"

    val OPERATION_ID: String = "ab63c020-ddd5-4d7a-86b1-918ed9ed2825"
  }
}
