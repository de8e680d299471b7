/*
 * Defines the guest-account signup mutation for the Apollo GraphQL client. The class carries the
 * two operation variables and supplies the query text, the operation name and a fixed id. It hands
 * variable writing to SignupVariablesSerializer and response parsing to SignupAdapters. A parsed
 * reply arrives as Data, then NgpSignupGuestAccount, then Account, and these nested classes mirror
 * the query's selection set. Every class compares by value, so two requests with the same
 * variables, or two identical replies, are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.SignupAdapters
import com.netflix.nfgsdk.internal.graphql.data.b.SignupVariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.mediaclient.service.user.ProfileIconSize

/**
 * profileIconSize fills the non-null $profileIconSize variable. locale may be null because $locale
 * is declared as a nullable String in DOCUMENT.
 */
class SignupCreateGuestAccountMutation(
    val profileIconSize: ProfileIconSize,
    val locale: String?
) : Mutation<SignupCreateGuestAccountMutation.Data> {
    /**
     * The text is the same constant on every call, so the variables never change the document.
     * They travel separately through serializeVariables.
     */
    override fun document(): String = DOCUMENT

    override fun name(): String = "NgpSignupCreateGuestAccount"

    /**
     * This is a fixed identifier for the operation, which Apollo can send in place of the full
     * document text.
     */
    override fun id(): String = "911fc582-e38f-4906-8e59-d838167bb0b2"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The serializer receives this instance and reads profileIconSize and locale from it when
        // it writes the variables object.
        SignupVariablesSerializer.serialize(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps the field-by-field adapter so that it reads and writes the enclosing JSON object
     * around the Data fields.
     */
    override fun adapter(): Adapter<Data> = SignupAdapters.DataAdapterInternal.obj()

    /**
     * The compiled field tree for the root "data" field is built from SignupSelections. It must
     * describe the same fields as DOCUMENT, or tooling that walks it will see a different shape
     * than the server returns.
     */
    // Its compiled selections (SignupSelections) are not in the build, so it carries none.
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = MaturityLevel.type)
        .build()

    /**
     * Both variables must match. Two null locales count as equal, because != on nullable Strings
     * treats null == null as true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignupCreateGuestAccountMutation) return false
        if (profileIconSize != other.profileIconSize) return false
        if (locale != other.locale) return false
        return true
    }

    /**
     * The result is hash(profileIconSize) * 31 + hash(locale). A null locale adds 0, since
     * Kotlin's hashCode on a null receiver returns 0, so the result is just hash(profileIconSize)
     * * 31.
     */
    override fun hashCode(): Int {
        var result = profileIconSize.hashCode()
        result *= 31
        result += locale.hashCode()
        return result
    }

    /**
     * The printed prefix is "NgpSignupCreateGuestAccountMutation", which matches the operation
     * name rather than the class name.
     */
    override fun toString(): String =
        "NgpSignupCreateGuestAccountMutation(profileIconSize=$profileIconSize, locale=$locale)"

    /**
     * ngpSignupGuestAccount is nullable, so a reply where the server returned null for that field
     * still parses into a Data instance.
     */
    class Data(
        val ngpSignupGuestAccount: NgpSignupGuestAccount?
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (ngpSignupGuestAccount != other.ngpSignupGuestAccount) return false
            return true
        }

        override fun hashCode(): Int = ngpSignupGuestAccount.hashCode()

        override fun toString(): String = "Data(ngpSignupGuestAccount=$ngpSignupGuestAccount)"
    }

    /**
     * __typename is kept because the selection spreads the signupFlowState fragment.
     * signupFlowState is non-null, while account may be absent, for example before an account
     * exists.
     */
    class NgpSignupGuestAccount(
        val __typename: String,
        val account: Account?,
        val signupFlowState: SignupFlowState
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpSignupGuestAccount) return false
            if (__typename != other.__typename) return false
            if (account != other.account) return false
            if (signupFlowState != other.signupFlowState) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result *= 31
            result += account.hashCode()
            result *= 31
            result += signupFlowState.hashCode()
            return result
        }

        override fun toString(): String =
            "NgpSignupGuestAccount(__typename=$__typename, account=$account, signupFlowState=$signupFlowState)"
    }

    /**
     * Account keeps its __typename together with the AccountFields fragment data that the
     * accountFields spread selects.
     */
    class Account(
        val __typename: String,
        val accountFields: AccountFragment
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
            result *= 31
            result += accountFields.hashCode()
            return result
        }

        override fun toString(): String = "Account(__typename=$__typename, accountFields=$accountFields)"
    }

    companion object {
        /**
         * Each ${'$'} produces a literal dollar sign, so the GraphQL variables stay in the text
         * instead of being read as Kotlin string templates. $locale is used both in the root
         * options and in every localized value, while $profileIconSize is used only in
         * profileFields for the icon image size.
         */
        val DOCUMENT: String = "mutation NgpSignupCreateGuestAccount(${'$'}profileIconSize: ProfileIconSize!, " +
            "${'$'}locale: String) { ngpSignupGuestAccount(options: { locale: ${'$'}locale } ) { __typename ...signupFlowState " +
            "account { __typename ...accountFields } } }  fragment locValue on LocalizedString { value(locale: " +
            "${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } " +
            "validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { " +
            "consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on " +
            "LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on " +
            "NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } " +
            "description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename " +
            "...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue " +
            "} } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { " +
            "title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { " +
            "account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename " +
            "...locValue } description { __typename ...locFormattedValue } continue { label { __typename " +
            "...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { " +
            "__typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename " +
            "...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL " +
            "footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on " +
            "NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } " +
            "planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename " +
            "...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { " +
            "__typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { " +
            "__typename ...modeFields } error { reason alert { title { __typename ...locValue } message { " +
            "__typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } " +
            "secondaryAction { label { __typename ...locValue } } } } }  fragment profileFields on Profile { guid " +
            "userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: " +
            "${'$'}profileIconSize) { url } } publicIdentity { handle { fullHandle } } " +
            "publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename " +
            "... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... " +
            "on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { " +
            "preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid " +
            "isNonMember profiles { __typename ...profileFields } membershipStatus }"
    }
}
