/*
 * Describes the GraphQL mutation that logs an NGP player in with an SSO token, for the Apollo
 * runtime. The three constructor values are the operation's variables, and serializeVariables
 * writes them through NgpSSOLoginVariablesSerializer. adapter() turns the response JSON into the
 * nested Data classes through SsoLoginResponseAdapter, and rootField() gives the matching
 * selection tree from SsoLoginSelections. Only ssoToken is passed to the ngpSSOLogin field itself. profileIconSize
 * is used inside the profileFields fragment to size each profile icon, and locale selects the
 * language of the failure message.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SsoLoginResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSSOLoginVariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.selections.SsoLoginSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.mediaclient.service.user.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccessEnd

/**
 * Authenticates an NGP Player using the provided SSO token.
 */
data class NgpSSOLoginMutation(
  val ssoToken: kotlin.String,
  val profileIconSize: ProfileIconSize,
  val locale: kotlin.String?,
) : Mutation<NgpSSOLoginMutation.Data> {
  override fun id(): kotlin.String = OPERATION_ID

  override fun document(): kotlin.String = OPERATION_DOCUMENT

  override fun name(): kotlin.String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: kotlin.Boolean) {
    // The withDefaultValues flag is not passed on, so the serializer sees only this instance and
    // the custom scalar adapters.
    NgpSSOLoginVariablesSerializer.serialize(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the data adapter so that it reads and writes Data as a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = SsoLoginResponseAdapter.SsoLoginAdapter.obj()

  /**
   * Roots the selections under a field named "data" of MutationType, which mirrors the shape that
   * adapter() parses.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(SsoLoginSelections.selections()).build()

  /**
   * ngpSSOLogin is nullable, so a response without that field still parses and yields null here.
   */
  data class Data(
    val ngpSSOLogin: NgpSSOLogin?,
  ) : Mutation.Data

  /**
   * NGPSSOLoginSuccess is returned upon successfully authenticating an NGP player and NGPSSOLoginFailure is returned
   * otherwise.
   */
  data class NgpSSOLogin(
    val __typename: kotlin.String,
    val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
    val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?,
  )

  /**
   * Filled only when the response object's __typename matches the NGPSSOLoginSuccess inline
   * fragment. The success and failure types are distinct, so at most one of the two branches is
   * set.
   */
  data class OnNGPSSOLoginSuccess(
    val account: Account,
  )

  /**
   * __typename is kept next to the accountFields fragment data because the fragment is spread on
   * Account.
   */
  data class Account(
    val __typename: kotlin.String,
    val accountFields: AccountFragment,
  )

  /**
   * NGPSSOLoginFailure is returned if authentication was not successful.
   */
  data class OnNGPSSOLoginFailure(
    /**
     * Cause of the failure.
     */
    val cause: RequestPlayerAccessEnd,
    val localizedString: LocalizedString?,
  )

  /**
   * value comes from value(locale: $locale), so a null locale leaves the choice of language to the
   * server, and the value itself may be null.
   */
  data class LocalizedString(
    val value: kotlin.String?,
  )

  companion object {
    /**
     * Fixed identifier returned by id(). Apollo can send it in place of the full document text.
     */
    const val OPERATION_ID: kotlin.String = "301c963f-b8b4-4350-b7a3-e2f1ee98a102"

    /**
     * ${'$'} produces a literal dollar sign, so Kotlin does not treat the variable names as string
     * templates. The accountFields and profileFields fragment definitions follow the operation in
     * the same string.
     */
    val OPERATION_DOCUMENT: kotlin.String
      get() = "mutation NgpSSOLogin(${'$'}ssoToken: String!, ${'$'}profileIconSize: ProfileIconSize!, ${'$'}locale: String) { ngpSSOLogin(ssoToken: ${'$'}ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: ${'$'}locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: ${'$'}profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"

    /**
     * Returned by name() and matches the operation name declared in the document.
     */
    const val OPERATION_NAME: kotlin.String = "NgpSSOLogin"
  }
}
