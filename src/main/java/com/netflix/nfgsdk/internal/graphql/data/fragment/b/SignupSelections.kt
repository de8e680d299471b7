/*
 * Builds the Apollo compiled selection tree for a signup "mode" object, one inline fragment per
 * concrete mode type. The leaf lists pick a `__typename` plus a fragment that pulls in a shared
 * selection set such as `LocalizedStringSelections` or `ConsentSelections`. Mid-level lists group
 * those into each mode's fields. `rootSelections` joins the six modes, and `selections()` hands it
 * out. Every list is a private `val` built once, when the object is first used, so each list can
 * only refer to lists declared above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.ConsentFields as ConsentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.InputFieldFragment as TextInputConfigurationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetrics as Account
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsent
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionTextInputConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.ActionButton
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as Guid
import com.netflix.nfgsdk.internal.graphql.data.type.Exclusive as LocalizedFormattedString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.PlanFeature
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionIcon as PlanFeatureIcon

/**
 * Compiled selection sets for the signup mode, one inline fragment per mode type.
 */
object SignupSelections {
  /**
   * Sub-selection for the registration mode's `title`. The non-null `__typename` is read first so
   * the response's concrete type can be matched against `possibleTypes`. For example, a typename
   * of "DlocString" is in the list, so the `LocalizedString` fragment applies and its shared
   * fields are selected.
   */
  private val titleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * Same shape as `titleSelections`, but it is a separate list owned by the registration
   * `description` field. Editing one does not change the other.
   */
  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * The fragment applies only when `__typename` is exactly "AcquisitionTextInputConfiguration".
   * That is the single possible type, so the condition is effectively the concrete type itself.
   */
  private val emailSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AcquisitionTextInputConfiguration",
      possibleTypes = listOf("AcquisitionTextInputConfiguration")
    ).selections(
      selections = TextInputConfigurationSelections.selections()
    ).build()
  )

  /**
   * Mirrors `emailSelections` for the `password` field. Both point at the shared
   * `TextInputConfigurationSelections`, so a change there reaches both fields at once.
   */
  private val passwordSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AcquisitionTextInputConfiguration",
      possibleTypes = listOf("AcquisitionTextInputConfiguration")
    ).selections(
      selections = TextInputConfigurationSelections.selections()
    ).build()
  )

  /**
   * Element selection for the registration `consents` list. It is applied to each non-null
   * element, and each element's `__typename` must be "AcquisitionConsent" for the consent fields
   * to be selected.
   */
  private val consentsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AcquisitionConsent",
      possibleTypes = listOf("AcquisitionConsent")
    ).selections(
      selections = ConsentSelections.selections()
    ).build()
  )

  /**
   * Selection for the submit button's `label`. It uses the same nine possible `LocalizedString`
   * types as the other label and title lists.
   */
  private val submitLabelSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * `ActionButton` sub-selection asks only for `label`, which is nullable because `notNull()` is
   * not applied. No `__typename` is requested at this level, because no fragment under it needs
   * one.
   */
  private val submitSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = submitLabelSelections
    ).build()
  )

  /**
   * Selection applied to each `footerLines` element. The parent type is `notNull().list()`, so the
   * list itself may be null but no element in it may be null.
   */
  private val footerLinesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * Fields of the `NGPSignupRegistrationMode` fragment. Only `privacyStatementURL` is a plain
   * nullable string with no sub-selection; the others nest one of the lists above. The two list
   * fields, `consents` and `footerLines`, wrap non-null elements in a nullable list.
   */
  private val registrationModeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = titleSelections
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = descriptionSelections
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = AcquisitionTextInputConfiguration.Companion.getType()
    ).selections(
      selections = emailSelections
    ).build(),
    CompiledField.Builder(
      name = "password",
      type = AcquisitionTextInputConfiguration.Companion.getType()
    ).selections(
      selections = passwordSelections
    ).build(),
    CompiledField.Builder(
      name = "consents",
      type = AcquisitionConsent.Companion.getType().notNull().list()
    ).selections(
      selections = consentsSelections
    ).build(),
    CompiledField.Builder(
      name = "submit",
      type = ActionButton.Companion.getType()
    ).selections(
      selections = submitSelections
    ).build(),
    CompiledField.Builder(
      name = "privacyStatementURL",
      type = GraphQLString.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = "footerLines",
      type = LocalizedString.Companion.getType().notNull().list()
    ).selections(
      selections = footerLinesSelections
    ).build()
  )

  /**
   * Selection for the order-confirm mode's `title`. It is the only field that mode selects.
   */
  private val orderConfirmTitleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * `NGPSignupOrderConfirmMode` fragment body. It asks for just the `title`, which is nullable.
   */
  private val orderConfirmSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = orderConfirmTitleSelections
    ).build()
  )

  /**
   * Leaf scalar fields of `Account`. `ownerGuid` is a required `Guid` and `isNonMember` is a
   * nullable Boolean. There is no `__typename` or fragment here because nothing below needs type
   * matching.
   */
  private val accountFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ownerGuid",
      type = Guid.Companion.getType().notNull()
    ).build(),
    CompiledField.Builder(
      name = "isNonMember",
      type = GraphQLBoolean.Companion.getType()
    ).build()
  )

  /**
   * `NGPSignupMembershipActiveMode` fragment body. Its one `account` field is declared non-null,
   * unlike the nullable fields of the other modes.
   */
  private val membershipActiveSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = Account.Companion.getType().notNull()
    ).selections(
      selections = accountFields
    ).build()
  )

  /**
   * Selection for the returning-account `title`, matched against the nine `LocalizedString`
   * possible types.
   */
  private val returningTitleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * This description uses the `LocalizedFormattedString` condition, which has three possible
   * types, and not `LocalizedString`. A typename such as "DlocString" would match none of them, so
   * only `__typename` would be selected for it.
   */
  private val returningDescriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedFormattedString",
      possibleTypes = listOf("CLCSLegacyMessagingFormattedCopy","GrowthLocalizedFormattedString","ObelixFormattedString")
    ).selections(
      selections = LocalizedFormattedStringSelections.selections()
    ).build()
  )

  /**
   * Selection for the `label` of the returning-account `continue` button.
   */
  private val continueLabelSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * `ActionButton` body for the `continue` field. Its shape matches `submitSelections` and
   * `acceptSelections`, but it points at its own label list.
   */
  private val continueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = continueLabelSelections
    ).build()
  )

  /**
   * `NGPSignupReturningAccountMode` fragment body. `description` is typed
   * `LocalizedFormattedString`, so it must pair with `returningDescriptionSelections`, whose
   * condition is that type, rather than a `LocalizedString` list.
   */
  private val returningAccountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = returningTitleSelections
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = LocalizedFormattedString.Companion.getType()
    ).selections(
      selections = returningDescriptionSelections
    ).build(),
    CompiledField.Builder(
      name = "continue",
      type = ActionButton.Companion.getType()
    ).selections(
      selections = continueSelections
    ).build()
  )

  /**
   * Selection for the account-confirm `title`.
   */
  private val accountConfirmTitleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * Formatted-string selection for the account-confirm `description`. It uses the same three
   * possible types as `returningDescriptionSelections`.
   */
  private val accountConfirmDescriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedFormattedString",
      possibleTypes = listOf("CLCSLegacyMessagingFormattedCopy","GrowthLocalizedFormattedString","ObelixFormattedString")
    ).selections(
      selections = LocalizedFormattedStringSelections.selections()
    ).build()
  )

  /**
   * Selection for the account-confirm `disclaimer`, a plain `LocalizedString`.
   */
  private val accountConfirmDisclaimerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * Selection for the single nullable `primaryConsent` object. Unlike `consents`, it is not a
   * list, so it is applied to one object at most.
   */
  private val primaryConsentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AcquisitionConsent",
      possibleTypes = listOf("AcquisitionConsent")
    ).selections(
      selections = ConsentSelections.selections()
    ).build()
  )

  /**
   * Element selection for the account-confirm `consents` list. Its content matches
   * `consentsSelections`, but it is kept as its own list under this mode.
   */
  private val accountConfirmConsentsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AcquisitionConsent",
      possibleTypes = listOf("AcquisitionConsent")
    ).selections(
      selections = ConsentSelections.selections()
    ).build()
  )

  /**
   * Selection applied to each non-null element of the account-confirm `footerLines`.
   */
  private val accountConfirmFooterSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * Selection for the `label` of the `accept` button.
   */
  private val acceptLabelSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * `ActionButton` body for `accept`; it selects only `label`.
   */
  private val acceptSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = acceptLabelSelections
    ).build()
  )

  /**
   * `NGPSignupAccountConfirmMode` fragment body, the widest mode with nine fields. `termsOfUseURL`
   * and `privacyStatementURL` are nullable strings read directly. Each object field points at the
   * list built above for it, so a list must stay declared above this one.
   */
  private val accountConfirmSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = accountConfirmTitleSelections
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = LocalizedFormattedString.Companion.getType()
    ).selections(
      selections = accountConfirmDescriptionSelections
    ).build(),
    CompiledField.Builder(
      name = "disclaimer",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = accountConfirmDisclaimerSelections
    ).build(),
    CompiledField.Builder(
      name = "primaryConsent",
      type = AcquisitionConsent.Companion.getType()
    ).selections(
      selections = primaryConsentSelections
    ).build(),
    CompiledField.Builder(
      name = "consents",
      type = AcquisitionConsent.Companion.getType().notNull().list()
    ).selections(
      selections = accountConfirmConsentsSelections
    ).build(),
    CompiledField.Builder(
      name = "termsOfUseURL",
      type = GraphQLString.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = "privacyStatementURL",
      type = GraphQLString.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = "footerLines",
      type = LocalizedString.Companion.getType().notNull().list()
    ).selections(
      selections = accountConfirmFooterSelections
    ).build(),
    CompiledField.Builder(
      name = "accept",
      type = ActionButton.Companion.getType()
    ).selections(
      selections = acceptSelections
    ).build()
  )

  /**
   * Selection for the copy-link mode's `title`.
   */
  private val copyLinkTitleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * Selection for the copy-link mode's `description`. This is a plain `LocalizedString`, unlike
   * the formatted description of the returning and account-confirm modes.
   */
  private val copyLinkDescriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * Selection for each plan feature's `description`, matched against the nine `LocalizedString`
   * possible types.
   */
  private val planDescriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * Body applied to each `PlanFeature` element. `icon` has no sub-selections, so it is read as a
   * leaf value of type `PlanFeatureIcon`. No `__typename` is requested at the feature level.
   */
  private val planFeaturesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "icon",
      type = PlanFeatureIcon.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = planDescriptionSelections
    ).build()
  )

  /**
   * Selection for `copyLinkInstruction`.
   */
  private val copyLinkInstructionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * Selection for the `copyLink` string.
   */
  private val copyLinkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * Selection for `deferCopyLink`.
   */
  private val deferCopyLinkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * Selection for `signOut`. It is typed as a localized string here, not as an `ActionButton`.
   */
  private val signOutSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")
    ).selections(
      selections = LocalizedStringSelections.selections()
    ).build()
  )

  /**
   * `NGPSignupCopyLinkMode` fragment body. `planFeatures` is a nullable list of non-null
   * `PlanFeature` elements. Every other field is a nullable `LocalizedString`, each with its own
   * sub-selection list.
   */
  private val copyLinkModeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = copyLinkTitleSelections
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = copyLinkDescriptionSelections
    ).build(),
    CompiledField.Builder(
      name = "planFeatures",
      type = PlanFeature.Companion.getType().notNull().list()
    ).selections(
      selections = planFeaturesSelections
    ).build(),
    CompiledField.Builder(
      name = "copyLinkInstruction",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = copyLinkInstructionSelections
    ).build(),
    CompiledField.Builder(
      name = "copyLink",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = copyLinkSelections
    ).build(),
    CompiledField.Builder(
      name = "deferCopyLink",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = deferCopyLinkSelections
    ).build(),
    CompiledField.Builder(
      name = "signOut",
      type = LocalizedString.Companion.getType()
    ).selections(
      selections = signOutSelections
    ).build()
  )

  /**
   * Root of the tree. The required `__typename` picks which of the six mode fragments applies,
   * since each fragment lists exactly one possible type. For example, a response typed
   * "NGPSignupCopyLinkMode" matches only the last fragment, so only `copyLinkModeSelections` is
   * read. A typename outside the six gets just `__typename`. This list must stay last because it
   * refers to every mode list above it.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupRegistrationMode",
      possibleTypes = listOf("NGPSignupRegistrationMode")
    ).selections(
      selections = registrationModeSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupOrderConfirmMode",
      possibleTypes = listOf("NGPSignupOrderConfirmMode")
    ).selections(
      selections = orderConfirmSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupMembershipActiveMode",
      possibleTypes = listOf("NGPSignupMembershipActiveMode")
    ).selections(
      selections = membershipActiveSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupReturningAccountMode",
      possibleTypes = listOf("NGPSignupReturningAccountMode")
    ).selections(
      selections = returningAccountSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupAccountConfirmMode",
      possibleTypes = listOf("NGPSignupAccountConfirmMode")
    ).selections(
      selections = accountConfirmSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupCopyLinkMode",
      possibleTypes = listOf("NGPSignupCopyLinkMode")
    ).selections(
      selections = copyLinkModeSelections
    ).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = rootSelections
}
