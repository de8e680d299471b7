/*
 * Describes one GraphQL mutation that turns a registered guest into the current member and returns
 * the resulting signup flow state, with its text localized by the optional locale. The Apollo
 * runtime sends the id, name and document from the companion constants. It writes locale through
 * the variables adapter and parses the answer into Data with the data adapter. The returned state
 * gives a flowKey, the current mode of the signup screen and an optional error with an alert and
 * actions. The mode is chosen by __typename among several mode types.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupRegisteredGuest2MemberMutationDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupRegisteredGuest2MemberMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.selections.RegisteredGuestToCurrentMemberSelections

data class NgpSignupRegisteredGuest2MemberMutation(
  val locale: String?
) : Mutation<NgpSignupRegisteredGuest2MemberMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // withDefaultValues is not passed on, so the variables adapter alone decides how a null locale
    // is written.
    NgpSignupRegisteredGuest2MemberMutationVariablesAdapter.serialize(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = NgpSignupRegisteredGuest2MemberMutationDataAdapter.Data.obj()

  /**
   * The root is typed as the mutation root; its compiled selections (RegisteredGuestToCurrentMemberSelections)
   * are not in the build, so it carries none, as the other signup steps.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(RegisteredGuestToCurrentMemberSelections.selections).build()

  /**
   * The field is nullable, so callers must handle a missing or null conversion result.
   */
  data class Data(
    val ngpRegisteredGuestToCurrentMember: NgpRegisteredGuestToCurrentMember?
  ) : Mutation.Data

  /**
   * signupFlowState holds every field selected by the signupFlowState fragment, including the
   * nested mode and error.
   */
  data class NgpRegisteredGuestToCurrentMember(
    val __typename: String,
    val signupFlowState: SignupFlowState
  )

  companion object {
    const val OPERATION_ID: String = "4ea6ba9e-88b0-41d7-8fe3-3157a520a836"

    const val OPERATION_NAME: String = "NgpSignupRegisteredGuest2Member"

    /**
     * Fragments may use $locale because GraphQL resolves fragment variables from the enclosing
     * operation. locFormattedValue asks for HTML-formatted text, while locValue asks for plain
     * values. Each nested selection also asks for __typename so the parser can choose the matching
     * inline-fragment branch, for example NGPSignupRegistrationMode versus NGPSignupCopyLinkMode
     * under mode.
     */
    val QUERY_DOCUMENT: String
      get() = "mutation NgpSignupRegisteredGuest2Member(${'$'}locale: String) { ngpRegisteredGuestToCurrentMember(options: { locale: ${'$'}locale } ) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
