/*
 * Describes a logout mutation with no variables, identified to the server by its fixed id and
 * name. Like CreateSsoTokenMutation it uses AcceptInvitationRoot as the root type, narrows the
 * expected shape with LogoutSelections, and parses replies through LogoutMutationAdapter.
 */
package app.graphql

import app.graphql.adapters.LogoutMutationAdapter
import app.graphql.ngp.LogoutSelections
import app.graphql.schema.AcceptInvitationRoot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class LogoutMutation : Mutation<LogoutData> {
  override fun id(): String = "97d6933c-a322-4ef2-bafe-c3f268813608"

  /**
   * Always throws IllegalStateException through error(), so callers must not ask this operation
   * for its query text.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpLogout"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<LogoutData> = LogoutMutationAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = AcceptInvitationRoot.type()
      )
      .selections(LogoutSelections.selections)
      .build()
}
