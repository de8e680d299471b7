/*
 * Describes the NgpCheckAccess GraphQL mutation for an Apollo client. The three nullable strings
 * are written as variables, NgpCheckAccessAdapter parses the response into Data, and rootField
 * supplies the compiled selection tree used to read that response. The operation carries no query
 * text, so OPERATION_ID and OPERATION_NAME identify it. As a data class, two instances with the
 * same three values are equal.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.NgpCheckAccessAdapter
import app.graphql.ngp.NgpCheckAccessSelections
import app.graphql.schema.AcceptInvitationRoot

public data class NgpCheckAccessMutation(
  public val ngpToken: String?,
  public val gamerAccessToken: String?,
  public val gameplaySessionId: String?,
) : Mutation<NgpCheckAccessMutation.Data> {
  /**
   * Writes all three keys in this fixed order on every call. A null value is written as JSON null
   * rather than leaving the key out.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("ngpToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, ngpToken)
    writer.name("gamerAccessToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, gamerAccessToken)
    writer.name("gameplaySessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, gameplaySessionId)
  }

  public override fun adapter(): Adapter<Data> = NgpCheckAccessAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = AcceptInvitationRoot.type
  ).selections(selections = NgpCheckAccessSelections.root).build()

  /**
   * Throws IllegalStateException on every call, so the operation can be identified only by id()
   * and name().
   */
  public override fun document(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public data class Data(
    public val ngpCheckAccess: NgpCheckAccess?,
  ) : Mutation.Data

  public companion object {
    public val OPERATION_ID: String = "879ef448-08b1-4280-a46d-5a429c1a8ffb"

    public val OPERATION_NAME: String = "NgpCheckAccess"
  }
}
