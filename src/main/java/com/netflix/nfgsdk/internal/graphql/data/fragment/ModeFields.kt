/*
 * Holds the parsed data of a GraphQL fragment for signup screen modes, as Apollo Fragment.Data.
 * ModeFields carries the response's __typename and one nullable property per mode. Each mode nests
 * small wrappers around LocValue, LocalizedFormattedValue, TextInputConfig or ConsentFields.
 * All classes are immutable data classes, so copies and equality compare field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionIcon

/**
 * Callers tell which mode applies by testing which onNGPSignup property is non-null, alongside
 * __typename. Nothing in this class forces only one of them to be set.
 */
data class ModeFields(
  val __typename: String,
  val onNGPSignupRegistrationMode: OnNGPSignupRegistrationMode?,
  val onNGPSignupOrderConfirmMode: OnNGPSignupOrderConfirmMode?,
  val onNGPSignupMembershipActiveMode: OnNGPSignupMembershipActiveMode?,
  val onNGPSignupReturningAccountMode: OnNGPSignupReturningAccountMode?,
  val onNGPSignupAccountConfirmMode: OnNGPSignupAccountConfirmMode?,
  val onNGPSignupCopyLinkMode: OnNGPSignupCopyLinkMode?
) : Fragment.Data {
  /**
   * Every field here is nullable, so screens must handle missing parts. A null list (consents,
   * footerLines) is a different state from an empty list.
   */
  data class OnNGPSignupRegistrationMode(
    val title: Title?,
    val description: Description?,
    val email: Email?,
    val password: Password?,
    val consents: List<Consent>?,
    val submit: Submit?,
    val privacyStatementURL: String?,
    val footerLines: List<FooterLine>?
  ) {
    companion object {
      // Marker only; has no effect.
      @Deprecated(message = "Experimental")
      @JvmStatic
      fun markExperimental() {
      }
    }
  }

  /**
   * Title, Title1 through Title4 and the other wrappers share a shape but are distinct Kotlin
   * types. A Title1 cannot be passed where a Title is expected, so code shared between modes must
   * unwrap locValue first.
   */
  data class Title(
    val __typename: String,
    val locValue: LocValue
  )

  data class Description(
    val __typename: String,
    val locValue: LocValue
  )

  data class Email(
    val __typename: String,
    val textInputConfig: TextInputConfig
  )

  data class Password(
    val __typename: String,
    val textInputConfig: TextInputConfig
  )

  data class Consent(
    val __typename: String,
    val consentFields: ConsentFields
  )

  /**
   * Unlike the text wrappers, Submit has no __typename and its label may be null. Code must handle
   * a button with no text.
   */
  data class Submit(
    val label: Label?
  )

  data class Label(
    val __typename: String,
    val locValue: LocValue
  )

  data class FooterLine(
    val __typename: String,
    val locValue: LocValue
  )

  data class OnNGPSignupOrderConfirmMode(
    val title: Title1?
  )

  data class Title1(
    val __typename: String,
    val locValue: LocValue
  )

  /**
   * This is the only mode whose child is non-null, so a present membership mode always carries an
   * Account with an ownerGuid.
   */
  data class OnNGPSignupMembershipActiveMode(
    val account: Account
  )

  /**
   * isNonMember is a nullable Boolean, giving three states: true, false and null. A plain if
   * cannot test it without choosing how null is handled.
   */
  data class Account(
    val ownerGuid: String,
    val isNonMember: Boolean?
  )

  data class OnNGPSignupReturningAccountMode(
    val title: Title2?,
    val description: Description1?,
    val `continue`: Continue?
  )

  data class Title2(
    val __typename: String,
    val locValue: LocValue
  )

  /**
   * Unlike the other descriptions, this one carries a LocalizedFormattedValue, not a
   * LocValue.
   */
  data class Description1(
    val __typename: String,
    val locFormattedValue: LocalizedFormattedValue
  )

  data class Continue(
    val label: Label1?
  )

  data class Label1(
    val __typename: String,
    val locValue: LocValue
  )

  data class OnNGPSignupAccountConfirmMode(
    val title: Title3?,
    val description: Description2?,
    val disclaimer: Disclaimer?,
    val primaryConsent: PrimaryConsent?,
    val consents: List<Consent1>?,
    val termsOfUseURL: String?,
    val privacyStatementURL: String?,
    val footerLines: List<FooterLine1>?,
    val accept: Accept?
  )

  data class Title3(
    val __typename: String,
    val locValue: LocValue
  )

  data class Description2(
    val __typename: String,
    val locFormattedValue: LocalizedFormattedValue
  )

  data class Disclaimer(
    val __typename: String,
    val locValue: LocValue
  )

  data class PrimaryConsent(
    val __typename: String,
    val consentFields: ConsentFields
  )

  data class Consent1(
    val __typename: String,
    val consentFields: ConsentFields
  )

  data class FooterLine1(
    val __typename: String,
    val locValue: LocValue
  )

  data class Accept(
    val label: Label2?
  )

  data class Label2(
    val __typename: String,
    val locValue: LocValue
  )

  data class OnNGPSignupCopyLinkMode(
    val title: Title4?,
    val description: Description3?,
    val planFeatures: List<PlanFeature>?,
    val copyLinkInstruction: CopyLinkInstruction?,
    val copyLink: CopyLink?,
    val deferCopyLink: DeferCopyLink?,
    val signOut: SignOut?
  )

  data class Title4(
    val __typename: String,
    val locValue: LocValue
  )

  data class Description3(
    val __typename: String,
    val locValue: LocValue
  )

  /**
   * Either the icon or the description of a plan feature may be null, independently of the other.
   */
  data class PlanFeature(
    val icon: AcquisitionIcon?,
    val description: Description4?
  )

  data class Description4(
    val __typename: String,
    val locValue: LocValue
  )

  data class CopyLinkInstruction(
    val __typename: String,
    val locValue: LocValue
  )

  data class CopyLink(
    val __typename: String,
    val locValue: LocValue
  )

  data class DeferCopyLink(
    val __typename: String,
    val locValue: LocValue
  )

  data class SignOut(
    val __typename: String,
    val locValue: LocValue
  )
}
