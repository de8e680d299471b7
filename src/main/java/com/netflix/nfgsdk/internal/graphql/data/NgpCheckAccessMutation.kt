/*
 * Defines one GraphQL mutation for the Apollo Kotlin runtime: it carries two optional tokens as
 * variables and models the polymorphic reply as nested value classes. The runtime reads name(),
 * document() and id() to build the request, and calls serializeVariables to write the variables.
 * It then parses the JSON body through adapter() into Data, and rootField() describes the same
 * selection tree. The reply types mirror the query's inline fragments: each polymorphic object
 * keeps its __typename plus one nullable field per fragment, and the external response adapter
 * decides which of them to fill. The query text, selections and adapters must be changed together,
 * or parsing will no longer match what the server returns.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.dumps.AccessDeniedAction
import com.netflix.nfgsdk.internal.graphql.data.dumps.LimitsExceededReason
import com.netflix.nfgsdk.internal.graphql.data.dumps.MutationType
import com.netflix.nfgsdk.internal.graphql.data.logevents.NgpCheckAccessMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.logging.NgpCheckAccessMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.logging.NgpCheckAccessMutationVariablesAdapter

/**
 * The two constructor properties are the operation's variables; either may be null, and because
 * this is a data class, two instances with equal tokens compare equal.
 */
data class NgpCheckAccessMutation(
  val ngpToken: String?,
  val gamerAccessToken: String?,
) : Mutation<NgpCheckAccessMutation.Data> {
  override fun name(): String = "NgpCheckAccess"

  /**
   * The GraphQL document being sent to the server.
   */
  override fun document(): String =
      "mutation NgpCheckAccess(${'$'}ngpToken: String, ${'$'}gamerAccessToken: String) { ngpCheckAccess(ngpPlayToken: ${'$'}ngpToken, gamerAccessToken: ${'$'}gamerAccessToken) { __typename ... on NGPAccess { renewedAccessToken { token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } } } }"

  /**
   * Fixed identifier paired with the text above; if document() is edited, this value no longer
   * matches the operation it names.
   */
  override fun id(): String = "e541b1fccfab09f1c7923e1aeb13a915f42c11e9718268710d1f53013b28387b"

  /**
   * obj() wraps the generated object adapter so that it reads and writes a JSON object, producing
   * a Data instance.
   */
  override fun adapter(): Adapter<Data> = NgpCheckAccessMutationResponseAdapter.Data.obj()

  /**
   * Builds the selection tree rooted at the "data" field of the mutation type, and must describe
   * the same fields as document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
    .selections(NgpCheckAccessMutationSelections.root)
    .build()

  /**
   * Passes this whole instance to the variables adapter, which writes ngpToken and
   * gamerAccessToken into the request JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = NgpCheckAccessMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Branch of Limits used for the NGPLimitsExceededError fragment; both of its fields are nullable
   * in the reply.
   */
  data class OnNGPLimitsExceededError(
    val reason: LimitsExceededReason?,
    val localizedString: LocalizedString?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLimitsExceededError) return false
      if (reason != other.reason) return false
      if (localizedString != other.localizedString) return false
      return true
    }

    // Each step multiplies by 31 and adds the next field's hash, with null counting as 0, so an
    // instance whose fields are both null hashes to 0.
    override fun hashCode(): Int {
      var result = reason?.hashCode() ?: 0
      result = 31 * result + (localizedString?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnNGPLimitsExceededError(" +
        "reason=$reason, " +
        "localizedString=$localizedString)"
  }

  /**
   * Has the same shape as LocalizedString1, but equals() checks the exact class, so
   * LocalizedString("x") is never equal to LocalizedString1("x").
   */
  data class LocalizedString(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedString) return false
      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "LocalizedString(" +
        "value=$value)"
  }

  /**
   * Branch of NgpCheckAccess for the NGPAccess fragment; limits is non-null here, while the
   * renewed token may be absent.
   */
  data class OnNGPAccess(
    val renewedAccessToken: RenewedAccessToken?,
    val limits: Limits,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPAccess) return false
      if (renewedAccessToken != other.renewedAccessToken) return false
      if (limits != other.limits) return false
      return true
    }

    override fun hashCode(): Int {
      var result = renewedAccessToken?.hashCode() ?: 0
      result = 31 * result + limits.hashCode()
      return result
    }

    override fun toString(): String =
        "OnNGPAccess(" +
        "renewedAccessToken=$renewedAccessToken, " +
        "limits=$limits)"
  }

  data class RenewedAccessToken(
    val token: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RenewedAccessToken) return false
      if (token != other.token) return false
      return true
    }

    override fun hashCode(): Int = token.hashCode()

    override fun toString(): String = "RenewedAccessToken(" +
        "token=$token)"
  }

  /**
   * Nested polymorphic object: __typename is always present and selects which of the two nullable
   * branches the adapter fills.
   */
  data class Limits(
    val __typename: String,
    val onNGPLimits: OnNGPLimits?,
    val onNGPLimitsExceededError: OnNGPLimitsExceededError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Limits) return false
      if (__typename != other.__typename) return false
      if (onNGPLimits != other.onNGPLimits) return false
      if (onNGPLimitsExceededError != other.onNGPLimitsExceededError) return false
      return true
    }

    /**
     * Worked case: with both branches null, the result is 31 * (31 * h + 0) + 0, which is 961 * h,
     * where h is the hash of __typename.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLimits?.hashCode() ?: 0)
      result = 31 * result + (onNGPLimitsExceededError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Limits(" +
        "__typename=$__typename, " +
        "onNGPLimits=$onNGPLimits, " +
        "onNGPLimitsExceededError=$onNGPLimitsExceededError)"
  }

  data class OnNGPLimits(
    val ngpToken: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLimits) return false
      if (ngpToken != other.ngpToken) return false
      return true
    }

    override fun hashCode(): Int = ngpToken.hashCode()

    override fun toString(): String = "OnNGPLimits(" +
        "ngpToken=$ngpToken)"
  }

  /**
   * Top-level result: an access grant or a denial, told apart by __typename.
   */
  data class NgpCheckAccess(
    val __typename: String,
    val onNGPAccess: OnNGPAccess?,
    val onNGPAccessDeniedError: OnNGPAccessDeniedError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpCheckAccess) return false
      if (__typename != other.__typename) return false
      if (onNGPAccess != other.onNGPAccess) return false
      if (onNGPAccessDeniedError != other.onNGPAccessDeniedError) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPAccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPAccessDeniedError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpCheckAccess(" +
        "__typename=$__typename, " +
        "onNGPAccess=$onNGPAccess, " +
        "onNGPAccessDeniedError=$onNGPAccessDeniedError)"
  }

  /**
   * Denial branch; action is non-null, whereas the localized message and its value may each be
   * null.
   */
  data class OnNGPAccessDeniedError(
    val action: AccessDeniedAction,
    val localizedString: LocalizedString1?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPAccessDeniedError) return false
      if (action != other.action) return false
      if (localizedString != other.localizedString) return false
      return true
    }

    override fun hashCode(): Int {
      var result = action.hashCode()
      result = 31 * result + (localizedString?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnNGPAccessDeniedError(" +
        "action=$action, " +
        "localizedString=$localizedString)"
  }

  /**
   * Separate class for the localized string nested under the denial branch.
   */
  data class LocalizedString1(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedString1) return false
      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "LocalizedString1(" +
        "value=$value)"
  }

  /**
   * Root of the parsed reply; ngpCheckAccess is nullable, so a null field in the response yields
   * Data(null).
   */
  data class Data(
    val ngpCheckAccess: NgpCheckAccess?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpCheckAccess != other.ngpCheckAccess) return false
      return true
    }

    override fun hashCode(): Int = ngpCheckAccess?.hashCode() ?: 0

    override fun toString(): String = "Data(" +
        "ngpCheckAccess=$ngpCheckAccess)"
  }

  /**
   * Empty, but it gives extension functions a place to attach under the class name.
   */
  companion object
}
