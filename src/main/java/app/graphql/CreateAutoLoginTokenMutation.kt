/*
 * Describes the createAutoLoginToken mutation for the Apollo runtime. Its one variable,
 * tokenScope, is written as the request variables. The root field is built from the shared
 * selection list, and the matching adapter reads the response into Mutation.Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.schema.TokenScope
import app.graphql.ngp.CreateAutoLoginTokenSelections
import app.graphql.adapter.CreateAutoLoginTokenMutationAdapter

data class CreateAutoLoginTokenMutation (
  val tokenScope: TokenScope
) : Mutation<Mutation.Data> {
  /**
   * This is a fixed identifier for the operation. Unlike document(), it is always available.
   */
  override fun id(): String = "f962c1ff-a091-4d76-8e8a-7260f2b045cc"

  override fun name(): String = "createAutoLoginToken"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = AcceptInvitationRoot.type()
  )
    .selections(CreateAutoLoginTokenSelections.list)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("tokenScope")
    // The enum is sent as its rawValue rather than its Kotlin constant name.
    writer.value(tokenScope.rawValue)
  }

  // The response adapter produces this operation's data object.
  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Mutation.Data> =
      CreateAutoLoginTokenMutationAdapter.obj() as Adapter<Mutation.Data>

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
}
