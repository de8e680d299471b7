/*
 * Defines a GraphQL mutation for the Apollo Kotlin runtime that sends an SSO token and gets back
 * either account data or a failure. The runtime sends the text from document() with the variables
 * written by SsoLoginVariablesAdapter. It then parses the reply into the nested data classes
 * through SsoLoginResponseAdapter. Data.ngpSSOLogin is a union that holds either a success branch
 * with the account and its profiles, or a failure branch with a cause and an optional localized
 * message.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.dumps.MutationType
import com.netflix.nfgsdk.internal.graphql.data.dumps.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.dumps.SsoLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.logevents.SsoLoginSelections
import com.netflix.nfgsdk.internal.graphql.data.logging.SsoLoginResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.logging.SsoLoginVariablesAdapter

class SsoLoginMutation(
  val ssoToken: String,
  val avatarDimension: ProfileAvatarDimension,
  val supportedLanguages: List<String>?,
  val locale: String?
) : Mutation<SsoLoginMutation.Data> {
  override fun id(): String = "b9053c83dfa5b9d281e16e96fbe3f8161e060bd297d697ed90818de0d1873d2b"

  /**
   * Only ssoToken is an argument of ngpSSOLogin itself. avatarDimension and supportedLanguages are
   * read only inside the profileFields fragment, and locale only picks the language of the failure
   * message. Both fragments are appended after the operation because the server needs every spread
   * fragment in the same document.
   */
  override fun document(): String =
      "mutation NgpSSOLogin(\$ssoToken: String!, \$avatarDimension:" +
      " ProfileAvatarDimension!, \$supportedLanguages: [String!], \$locale: String) {" +
      " ngpSSOLogin(ssoToken: \$ssoToken) { __typename ... on NGPSSOLoginSuccess { account {" +
      " __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString {" +
      " value(locale: \$locale) } } } }  fragment profileFields on Profile { guid userId name" +
      " isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension)" +
      " { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration {" +
      " __typename ... on UPIConfiguration { handleConfiguration { __typename ... on" +
      " UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern" +
      " isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on" +
      " FeatureUnavailable { reason } } ngpPlayer { id languageSelectedForGame(" +
      "gameSupportedLanguages: \$supportedLanguages) languageSelectedForNetflixUI(" +
      "gameSupportedLanguages: \$supportedLanguages) } }  fragment accountFields on Account {" +
      " ownerGuid profiles { __typename ...profileFields } }"

  override fun name(): String = "NgpSSOLogin"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SsoLoginVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SsoLoginResponseAdapter.Data.obj()

  /**
   * Describes the same selections as document(), as a CompiledField tree rooted at the mutation
   * type and built from SsoLoginSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.Companion.type(),
  ).selections(SsoLoginSelections.root())
  .build()

  override fun toString(): String = "NgpSSOLoginMutation(ssoToken=$ssoToken," +
      " avatarDimension=$avatarDimension, supportedLanguages=$supportedLanguages," +
      " locale=$locale)"

  /**
   * Hashes the same four fields that equals compares, folding each with the multiplier 31 and
   * counting a null list or locale as 0, so equal mutations always hash alike.
   */
  override fun hashCode(): Int {
    var result = ssoToken.hashCode()
    result = 31 * result + avatarDimension.hashCode()
    result = 31 * result + (supportedLanguages?.hashCode() ?: 0)
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SsoLoginMutation) return false

    if (ssoToken != other.ssoToken) return false
    if (avatarDimension != other.avatarDimension) return false
    if (supportedLanguages != other.supportedLanguages) return false
    if (locale != other.locale) return false

    return true
  }

  data class Data(
    val ngpSSOLogin: NgpSSOLogin?
  ) : Mutation.Data

  /**
   * __typename holds the concrete result type, and the two inline fragments in document() map onto
   * the two nullable branch fields, so callers should check both for null.
   */
  data class NgpSSOLogin(
    val __typename: String,
    val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
    val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?
  )

  data class OnNGPSSOLoginSuccess(
    val account: Account
  )

  data class Account(
    val __typename: String,
    val accountFields: AccountFields
  )

  /**
   * cause is always present on a failure, while the localized text may be missing either as a
   * whole object or as its value.
   */
  data class OnNGPSSOLoginFailure(
    val cause: SsoLoginFailureCause,
    val localizedString: LocalizedString?
  )

  data class LocalizedString(
    val value: String?
  )

  companion object
}
