/*
 * Models one GraphQL login mutation for Apollo. An instance holds the call's variables and
 * supplies the operation text, name and id that Apollo sends. Variables go out through
 * NgpLoginMutationVariablesAdapter, and the JSON reply is read back through
 * NgpLoginMutationResponseAdapter into the nested Data classes below. The reply's ngpLogin field
 * has three nullable branches that mirror the three inline fragments in the document: success
 * carries an account, failure carries a cause and an optional message, and signup-required carries
 * an optional flow state. Each class writes out equals, hashCode and toString by hand, using its
 * constructor's field order.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause
import com.netflix.mediaclient.service.user.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.RootMutation

/**
 * Only credentials and recaptchaResult are passed to ngpLogin directly. profileIconSize is used
 * only inside the profileFields fragment, as image(size:), and locale only inside the locValue and
 * locFormattedValue fragments, which is why the document declares both at operation level. A null
 * recaptchaResult or locale is still a valid instance, because the document declares those two
 * variables without the non-null marker.
 */
data class NgpLoginMutation(
  val credentials: LoginCredentials,
  val recaptchaResult: AcquisitionRecaptchaResult?,
  val profileIconSize: ProfileIconSize,
  val locale: String?,
) : Mutation<NgpLoginMutation.Data> {
  /**
   * A fixed operation identifier, returned to Apollo alongside name(); it does not change with the
   * variables.
   */
  override fun id(): String = "d05e64e2-c4aa-439f-b5cd-a2f8cd03d3b6"

  /**
   * Delegates to the companion, so every instance returns the same operation text.
   */
  override fun document(): String = Document.document()

  /**
   * Must match the operation name written after "mutation" in the document string.
   */
  override fun name(): String = "NgpLogin"

  /**
   * withKeys is not passed on; the adapter is handed this whole instance and reads the variable
   * values from its properties.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withKeys: Boolean) {
    NgpLoginMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = NgpLoginMutationResponseAdapter.Data.obj()

  /**
   * Builds a root field named "data" whose type is the mutation root type.
   */
  override fun rootField(): CompiledField {
    // Its compiled selections (NgpLoginMutationSelections) are not in the build, so it carries none.
    return CompiledField.Builder(
        name = "data",
        type = RootMutation.type
    ).build()
  }

  /**
   * Two mutations are equal only when all four variables match. A null recaptchaResult or locale
   * equals only another null.
   */
  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLoginMutation) return false
      if (credentials != other.credentials) return false
      if (recaptchaResult != other.recaptchaResult) return false
      if (profileIconSize != other.profileIconSize) return false
      if (locale != other.locale) return false

      return true
  }

  /**
   * Uses the usual 31-multiplier fold, with null fields counting as 0. For example, with both
   * nullable fields null the result is
   * 31*(31*(31*credentials.hashCode()+0)+profileIconSize.hashCode())+0. Int overflow simply wraps
   * around.
   */
  override fun hashCode(): Int {
      var result = credentials.hashCode()
      result = (31 * result) + (recaptchaResult?.hashCode() ?: 0)
      result = (31 * result) + profileIconSize.hashCode()
      result = (31 * result) + (locale?.hashCode() ?: 0)

      return result
  }

  override fun toString(): String = "NgpLoginMutation(credentials=$credentials, recaptchaResult=$recaptchaResult, profileIconSize=$profileIconSize, locale=$locale)"


  /**
   * Top-level reply holder. ngpLogin is nullable, so a reply that carries no ngpLogin object is
   * still a valid Data.
   */
  data class Data(
    val ngpLogin: NgpLogin?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false

        if (ngpLogin != other.ngpLogin) return false

        return true
    }

    override fun hashCode(): Int {
        return ngpLogin?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(ngpLogin=$ngpLogin)"

    companion object {
      const val STABLE: Int = 8
    }
  }

  /**
   * __typename holds the concrete type the server returned. The three on* fields match the
   * fragments on LoginSuccess, LoginFailure and NGPSignupRequired, and each is nullable, so
   * callers find the outcome by checking which one is set.
   */
  data class NgpLogin(
    val __typename: String,
    val onLoginSuccess: OnLoginSuccess?,
    val onLoginFailure: OnLoginFailure?,
    val onNGPSignupRequired: OnNGPSignupRequired?,
  ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpLogin) return false
        if (__typename != other.__typename) return false
        if (onLoginSuccess != other.onLoginSuccess) return false
        if (onLoginFailure != other.onLoginFailure) return false
        if (onNGPSignupRequired != other.onNGPSignupRequired) return false

        return true
    }

    /**
     * Same fold as the outer hashCode: __typename is the seed, and each null branch adds 0 before
     * the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = (31 * result) + (onLoginSuccess?.hashCode() ?: 0)
        result = (31 * result) + (onLoginFailure?.hashCode() ?: 0)
        result = (31 * result) + (onNGPSignupRequired?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String = "NgpLogin(__typename=$__typename, " +
        "onLoginSuccess=$onLoginSuccess, " +
        "onLoginFailure=$onLoginFailure, " +
        "onNGPSignupRequired=$onNGPSignupRequired)"


    companion object {
      const val STABLE: Int = 8
    }
  }

  /**
   * The success branch always carries a non-null account.
   */
  data class OnLoginSuccess(
    val account: Account,
  ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnLoginSuccess) return false

        if (account != other.account) return false

        return true
    }

    override fun hashCode(): Int {
        return account.hashCode()
    }

    override fun toString(): String = "OnLoginSuccess(account=$account)"


    companion object {
      const val STABLE: Int = 8
    }
  }

  /**
   * accountFields holds the accountFields fragment: owner guid, non-member flag, membership status
   * and profiles. The profile icon URLs inside it come at the size given by the mutation's
   * profileIconSize.
   */
  data class Account(
    val __typename: String,
    val accountFields: AccountFragment,
  ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Account) return false

        if (__typename != other.__typename) return false
        if (accountFields != other.accountFields) return false

        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = (31 * result) + accountFields.hashCode()

        return result
    }

    override fun toString(): String = "Account(" +
        "__typename=$__typename, " +
        "accountFields=$accountFields)"


    companion object {
      const val STABLE: Int = 8
    }
  }

  /**
   * Fields follow the document's order: cause, message, __typename. The document asks for cause
   * with supportsPasswordNotSet: true. message is nullable, so a failure may carry only a cause.
   */
  data class OnLoginFailure(
    val cause: LoginFailureCause,
    val message: Message?,
    val __typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnLoginFailure) return false

        if (cause != other.cause) return false
        if (message != other.message) return false
        if (__typename != other.__typename) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cause.hashCode()
        result = (31 * result) + (message?.hashCode() ?: 0)
        result = (31 * result) + __typename.hashCode()

        return result
    }

    override fun toString(): String = "OnLoginFailure(cause=$cause, " +
        "message=$message, " +
        "__typename=$__typename)"
  }

  /**
   * Wraps the failure message's value. value itself may be null even when the Message object is
   * present.
   */
  data class Message(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Message) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String = "Message(value=$value)"
  }

  /**
   * The signup-required branch exists even when flowState is null, so callers must handle a signup
   * outcome that has no flow details.
   */
  data class OnNGPSignupRequired(
    val flowState: FlowState?,
  ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnNGPSignupRequired) return false

        if (flowState != other.flowState) return false

        return true
    }

    override fun hashCode(): Int {
        return flowState?.hashCode() ?: 0
    }

    override fun toString(): String = "OnNGPSignupRequired(flowState=$flowState)"


    companion object {
      const val STABLE: Int = 8
    }
  }

  /**
   * signupFlowState holds the signupFlowState fragment: a flow key, a mode with one variant per
   * NGPSignup*Mode type, and an optional error with an alert. Its localized texts are resolved
   * with the mutation's locale.
   */
  data class FlowState(
    val __typename: String,
    val signupFlowState: SignupFlowState,
  ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowState) return false

        if (__typename != other.__typename) return false
        if (signupFlowState != other.signupFlowState) return false

        return true
    }

    /**
     * Seeds with __typename and folds in signupFlowState; neither field is nullable, so no 0
     * fallback is needed.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = (31 * result) + signupFlowState.hashCode()

        return result
    }

    override fun toString(): String = "FlowState(" +
        "__typename=$__typename, " +
        "signupFlowState=$signupFlowState)"


    companion object {
      const val STABLE: Int = 8
    }
  }

  /**
   * The companion is named Document, so document() above resolves to this one shared text.
   */
  companion object Document {
    /**
     * The operation comes first, followed by every fragment it reaches directly or through other
     * fragments: accountFields uses profileFields, and signupFlowState uses modeFields, locValue,
     * locFormattedValue, textInputConfig and consentFields. locFormattedValue asks for HTML format
     * while locValue takes the default. A field added here has nowhere to go in the data classes
     * above unless a matching property is added there too.
     */
    fun document(): String = "mutation NgpLogin(\$credentials: LoginCredentials!, \$recaptchaResult: AcquisitionRecaptchaResult, \$profileIconSize: ProfileIconSize!, \$locale: String) { ngpLogin(credentials: \$credentials, recaptchaResult: \$recaptchaResult) { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure { cause(supportsPasswordNotSet: true) message { value } __typename } ... on NGPSignupRequired { flowState { __typename ...signupFlowState } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
