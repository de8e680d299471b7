/*
 * Defines a GraphQL mutation for the Apollo runtime that carries a required options value and an
 * optional locale. The runtime writes the variables through
 * NgpAccountUpgradeMutationVariablesAdapter, sends the operation text from document(), and reads
 * the JSON reply into Data through adapter(). Data holds one nullable ngpAccountUpgrade object,
 * which carries the __typename and the signupFlowState fragment. rootField() gives the same
 * selection tree in compiled form, so it has to match the text in OPERATION_DOCUMENT.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted
import com.netflix.nfgsdk.internal.graphql.data.a.AccountUpgradeQuery

data class NgpAccountUpgradeMutation(
  val options: StatEventCompleted,
  val locale: String?
) : Mutation<NgpAccountUpgradeMutation.Data> {
  /**
   * A fixed identifier that is the same for every instance, whatever the options and locale hold.
   */
  override fun id(): String = "da76b9dc-12d0-4e8f-be27-bf5aad0410b7"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpAccountUpgrade"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Passes this whole instance, so the adapter writes both options and locale; withDefaults is
    // not passed on.
    NgpAccountUpgradeMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the Data adapter so it reads the reply's data object field by field into Data.
   */
  override fun adapter(): Adapter<Data> = NgpAccountUpgradeMutation_ResponseAdapter.Data.obj()

  /**
   * Builds a root field named "data" of type MaturityLevel.type; its compiled selections
   * (AccountUpgradeQuery) are not in the build, so it carries none.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      "data",
      MaturityLevel.type
    ).selections(AccountUpgradeQuery.selections()).build()
  }

  /**
   * ngpAccountUpgrade is nullable, so a null result for that field in the reply gives a Data whose
   * only value is null.
   */
  data class Data(
    val ngpAccountUpgrade: NgpAccountUpgrade?
  ) : Mutation.Data

  /**
   * __typename is asked for next to the fragment spread, while signupFlowState holds the
   * fragment's fields and is never null.
   */
  data class NgpAccountUpgrade(
    val __typename: String,
    val signupFlowState: SignupFlowState
  )

  /**
   * The backslash before each dollar sign keeps $options and $locale as GraphQL variables rather
   * than Kotlin string templates. $locale feeds every value(locale:) call in the localized
   * fragments.
   */
  companion object {
    // GraphQL operation text sent to the server
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpAccountUpgrade(\$options: NGPSignupOptions!, \$locale: String) { ngpAccountUpgrade(options: \$options) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
