/*
 * Defines one Apollo GraphQL mutation whose only variable is a preferredLanguage string. The
 * client writes the variables through serializeVariables, identifies the operation by id and name,
 * and parses the reply into SavePreferredLanguageData through the adapter. rootField supplies the
 * selection tree used to read that data.
 */
package app.graphql

import app.graphql.adapter.SavePreferredLanguageDataAdapter
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.selections.SavePreferredLanguageSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class SavePreferredLanguageMutation(
  val preferredLanguage: String
) : Mutation<SavePreferredLanguageData> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = AcceptInvitationRoot.type
  )
      .selections(
          selections = SavePreferredLanguageSelections.root
      )
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key has to be written before its value, inside the variables object that the client
    // opens around this call.
    writer.name("preferredLanguage")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, this.preferredLanguage)
  }

  override fun adapter(): Adapter<SavePreferredLanguageData> = SavePreferredLanguageDataAdapter.obj()

  /**
   * Always throws, so sending this operation depends on the id below rather than on query text.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun id(): String = "3f8c4e5e-7c41-42d4-9829-a18cf16e2fbc"

  override fun name(): String = "SavePreferredLanguage"

  companion object
}
