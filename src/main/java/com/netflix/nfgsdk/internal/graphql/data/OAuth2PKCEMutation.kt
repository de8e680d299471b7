/*
 * Describes a GraphQL mutation with no variables that starts an OAuth2 PKCE flow, for use with the
 * Apollo client. It supplies the operation text, id and name, plus the compiled root field. The
 * response adapter parses the reply into Data, then OAuth2PKCEInit, then OnOAuth2PKCEInitOutcome.
 * The instance has no state, so any two instances stand for the same request.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.OAuth2PKCEMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.OAuth2PkceInitSelections as OAuth2PKCEMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class OAuth2PKCEMutation : Mutation<OAuth2PKCEMutation.Data> {
  /**
   * Returns Document.text(), so the operation text is written once.
   */
  override fun `document`(): String = Document.text()

  override fun `id`(): String = OPERATION_ID

  override fun `name`(): String = OPERATION_NAME

  override fun `adapter`(): Adapter<Data> = OAuth2PKCEMutationResponseAdapter.Data.obj()

  /**
   * The body is empty because the mutation declares no variables, so nothing is written whatever
   * withDefaults says.
   */
  override fun `serializeVariables`(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
  }

  /**
   * The selections must list the same fields as the document text, or parsed and cached data will
   * not line up.
   */
  override fun `rootField`(): CompiledField = CompiledField.Builder(
    name = "data",
    `type` = MutationType.compiledType(),
  ).selections(OAuth2PKCEMutationSelections.root()).build()

  /**
   * With no properties, equality is by class alone, and hashCode uses the same class so the two
   * stay consistent.
   */
  override fun equals(other: Any?): Boolean = (other != null && other::class == this::class)

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val oAuth2PKCEInit: OAuth2PKCEInit,
  ) : Mutation.`Data` {
    val oAuth2Pkce: OAuth2PKCEInit get() = oAuth2PKCEInit
  }

  data class OAuth2PKCEInit(
    val `__typename`: String,
    val `onOAuth2PKCEInitOutcome`: OnOAuth2PKCEInitOutcome,
  ) {
    val pkce: OnOAuth2PKCEInitOutcome get() = onOAuth2PKCEInitOutcome
  }

  /**
   * Only codeChallenge is non-null; callers must null-check state and authorize_url.
   */
  data class OnOAuth2PKCEInitOutcome(
    val codeChallenge: String,
    val state: String?,
    val authorize_url: String?,
  ) {
    val authorizationUrl: String? get() = authorize_url
  }

  companion object `Document` {
    fun `text`(): String = "mutation OAuth2PKCE { oAuth2PKCEInit { __typename ... on OAuth2PKCEInitOutcome { codeChallenge state authorize_url } } }"
  }
}

private val OPERATION_ID: String = "0cce3d94-fa3a-4227-b32b-7f2ba335d119"

private val OPERATION_NAME: String = "OAuth2PKCE"
