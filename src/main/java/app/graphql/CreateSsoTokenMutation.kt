/*
 * Describes a mutation that takes no variables and is identified to the server by its fixed id and
 * operation name rather than by query text. Replies are parsed by the adapter from
 * CreateSsoTokenMutationAdapter, and rootField pairs the AcceptInvitationRoot type with
 * CreateSsoTokenSelections to describe the expected response shape.
 */
package app.graphql

import app.graphql.adapters.CreateSsoTokenMutationAdapter
import app.graphql.ngp.CreateSsoTokenSelections
import app.graphql.schema.AcceptInvitationRoot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class CreateSsoTokenMutation : Mutation<CreateSsoTokenData> {
  override fun id(): String = "8489d1ab-ddb1-4639-b6b7-8ba120b6beff"

  /**
   * Always throws IllegalStateException through error(), so no caller may rely on getting the
   * query text.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpCreateSSOToken"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<CreateSsoTokenData> =
      CreateSsoTokenMutationAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = AcceptInvitationRoot.type()
      )
      .selections(CreateSsoTokenSelections.selections)
      .build()
}
