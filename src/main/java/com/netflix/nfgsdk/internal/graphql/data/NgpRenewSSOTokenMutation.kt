/*
 * Defines a GraphQL mutation that trades an existing SSO token for a renewed one. A client reads
 * document() and serializeVariables() to build the request, and adapter() parses the response into
 * Data. The reply's renewSSOToken field is a union: RenewSSOToken keeps __typename plus one
 * nullable field for each "... on" branch of the document. Either OnSSOTokenRenewed carries the
 * new token or OnSSOTokenNotRenewed carries an optional reason.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpRenewSSOTokenMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpRenewSSOTokenMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpRenewSSOTokenMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewedReason

class NgpRenewSSOTokenMutation(
  val ssoToken: String
) : Mutation<NgpRenewSSOTokenMutation.Data> {
  /**
   * obj() wraps the generated object adapter so the JSON under "data" is read into a Data
   * instance.
   */
  public override fun adapter(): Adapter<Data> = NgpRenewSSOTokenMutationResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the mutation root, with its sub-fields taken from
   * the generated selection tree that matches document().
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.type
    ).selections(NgpRenewSSOTokenMutationSelections.root).build()

  /**
   * withDefaultValues is not forwarded; the variables adapter writes this instance's ssoToken as
   * the only variable.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit = NgpRenewSSOTokenMutationVariablesAdapter.serializeVariables(writer,
      customScalarAdapters, this)

  /**
   * ${'$'} yields a literal dollar sign, so $ssoToken stays a GraphQL variable instead of becoming
   * a Kotlin string template.
   */
  public override fun document(): String =
      "mutation NgpRenewSSOToken(${'$'}ssoToken: String!) { renewSSOToken(ssoToken: ${'$'}ssoToken) { __typename ... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } } }"

  public override fun id(): String = "69646c0461edceb9e4f7976a14162120e12ec601daec7c37a1980b37f8c76b53"

  public override fun name(): String = "NgpRenewSSOToken"

  /**
   * Equality, like hashCode below, depends only on ssoToken, so two instances built from the same
   * token are interchangeable.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpRenewSSOTokenMutation) return false
    if (ssoToken != other.ssoToken) return false
    return true
  }

  public override fun hashCode(): Int = ssoToken.hashCode()

  public override fun toString(): String = "NgpRenewSSOTokenMutation(ssoToken=${ssoToken})"

  data class OnSSOTokenRenewed(
    val ssoToken: String
  ) {
    fun token(): String = ssoToken
  }

  /**
   * reason is nullable, so a failed renewal may arrive without a stated cause.
   */
  data class OnSSOTokenNotRenewed(
    val reason: SSOTokenNotRenewedReason?
  ) {
    fun reason(): SSOTokenNotRenewedReason? = reason
  }

  /**
   * __typename names the concrete branch the server returned, and success() and failure() expose
   * the matching fragment fields.
   */
  data class RenewSSOToken(
    val __typename: String,
    val onSSOTokenRenewed: OnSSOTokenRenewed?,
    val onSSOTokenNotRenewed: OnSSOTokenNotRenewed?
  ) {
    fun typename(): String = __typename
    fun success(): OnSSOTokenRenewed? = onSSOTokenRenewed
    fun failure(): OnSSOTokenNotRenewed? = onSSOTokenNotRenewed
  }

  /**
   * renewSSOToken is nullable, so callers must check it before calling success() or failure().
   */
  data class Data(
    val renewSSOToken: RenewSSOToken?
  ) : Mutation.Data {
    fun renewSsoToken(): RenewSSOToken? = renewSSOToken
  }

  companion object
}
