/*
 * Defines a GraphQL mutation with no variables that asks the server to create an SSO token and
 * returns it as one string. The response adapter parses the reply into Data, and rootField ties
 * the selections to the mutation root type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateSSOTokenMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CreateSsoTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class CreateSsoTokenMutation : Mutation<CreateSsoTokenMutation.Data> {
  override fun adapter(): Adapter<Data> = CreateSSOTokenMutation_ResponseAdapter.DataAdapter.obj()
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(CreateSsoTokenSelections.root()).build()

  /**
   * Writes nothing, because the document declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * Selects only the scalar createSSOToken field, which is why Data holds a single property.
   */
  override fun document(): String = "mutation NgpCreateSSOToken { createSSOToken }"

  override fun id(): String = "e8e597a723e2acffa863bf0ae9745aea61ab55b1bcdba8642d643feb95429552"

  override fun name(): String = "NgpCreateSSOToken"

  /**
   * The field is a non-nullable String that matches the one selected field.
   */
  data class Data(
    val createSSOToken: String,
  ) : Mutation.Data

  companion object
}
