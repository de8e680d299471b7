/*
 * Builds a GraphQL mutation that asks the server to create an auto-login token for one TokenScope
 * and receives the token as a plain string. Apollo writes tokenScope through the variables adapter
 * and sends the document or its id. It then reads the reply into Data through the response
 * adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateAutoLoginTokenMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateAutoLoginTokenMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CreateAutoLoginTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.RootMutation
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope

/**
 * tokenScope is non-null, matching the TokenScope! variable, and the document passes it to the
 * server as the scope argument.
 */
public data class CreateAutoLoginTokenMutation(
  public val tokenScope: TokenScope,
) : Mutation<CreateAutoLoginTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CreateAutoLoginTokenMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = CreateAutoLoginTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = RootMutation.type()
  ).selections(CreateAutoLoginTokenSelections.selections).build()

  /**
   * The token string is the whole result of the mutation, and it is typed non-null.
   */
  public data class Data(
    public val createAutoLoginToken: String,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "7be5271f-0c25-4f0d-b2ad-917f3e30559b"

    public val OPERATION_DOCUMENT: String =
        "mutation createAutoLoginToken(${"$"}tokenScope: TokenScope!) { createAutoLoginToken(scope: ${"$"}tokenScope) }"

    /**
     * Matches the lowercase name that follows mutation in the document.
     */
    public val OPERATION_NAME: String = "createAutoLoginToken"
  }
}
