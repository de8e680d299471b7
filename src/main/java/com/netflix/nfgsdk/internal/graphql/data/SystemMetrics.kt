/*
 * Defines one GraphQL mutation for the Apollo client, which sends two optional tokens and an
 * optional session id to the ngpCheckAccess field, and models the reply as a tree of plain value
 * classes. To build the request, Apollo reads the query text from the Document companion, gets the
 * operation name and id, and writes the variables through serializeVariables. It parses the reply
 * with the adapter from adapter(), which yields Data, and uses rootField() to describe the
 * selections for its cache. The reply tree runs from Data to NgpCheckAccess, then into either the
 * access branch (OnNgpAccess with Limits) or the denied branch (OnNgpAccessDeniedError with Player
 * and ActiveEnforcement). Every class implements equals, hashCode and toString by hand over all of
 * its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.CheckAccessSelections
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessAdapters as ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.VariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeDataAccess
import com.netflix.nfgsdk.internal.graphql.data.type.PushServiceInitialized

/**
 * The three constructor values are the operation's variables. Each is nullable, to match the
 * nullable String variable types declared in the document, so null is accepted when the mutation
 * is built.
 */
class SystemMetrics(
     val ngpToken: String?,
     val gamerAccessToken: String?,
     val gameplaySessionId: String?
) : Mutation<SystemMetrics.Data> {

    /**
     * Root of the parsed reply, holding the one top-level ngpCheckAccess selection. The field is
     * nullable, so callers must handle a reply without an access result.
     */
    class Data(
         val ngpCheckAccess: NgpCheckAccess?
    ) : com.apollographql.apollo.api.Mutation.Data {
        /** The check's result, under the name the access check reads it by. */
        fun result(): NgpCheckAccess? = ngpCheckAccess


        /**
         * Value equality over the single field, so two parses of the same reply compare equal even
         * though they are separate objects.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Data) return false

            if (ngpCheckAccess != other.ngpCheckAccess) return false

            return true
        }

        override fun hashCode(): Int {
            return ngpCheckAccess?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(ngpCheckAccess=$ngpCheckAccess)"
        }

        companion object {
            const val SIZE = 8
        }

    }

    /**
     * Gets the operation ID
     *
     * @return the operation ID
     */
    override fun id() = "66552e08-86cd-453f-a9ad-fb9bca015280"

    /**
     * Gets the query document
     *
     * @return the query document
     */
    override fun document(): String = Document.document()

    /**
     * Gets the GraphQL operation name
     *
     * @return the operation name
     */
    override fun name(): String {
        // This name matches the name after the word mutation in the document string, and it is not
        // the class name.
        return "NgpCheckAccess"
    }

    /**
     * Encode this operation variables in writer
     *
     * @param jsonWriter the Json writer
     * @param customScalarAdapters a [CustomScalarAdapters] instance
     * @param withDefaultValues whether default values should be written
     */
    override fun serializeVariables(
        jsonWriter: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writing the variables is handed to VariablesSerializer, which gets this operation, the
        // writer and the custom scalar adapters.
        VariablesSerializer.serializeVariables(jsonWriter, this, customScalarAdapters)
    }

    /**
     * Gets the response adapter
     *
     * @return the response adapter
     */
    override fun adapter(): Adapter<Data> = ResponseAdapter.DataAdapter.obj()

    /**
     * Gets the root field
     *
     * @return the root field
     */
    override fun rootField(): CompiledField {
        // The compiled root field is named data. Its type comes from MaturityLevel.skipPast() and
        // its child selections from CheckAccessSelections.root(), so changes to the
        // document's selection set must stay in line with those sources.
        val builder = CompiledField.Builder("data", MaturityLevel.skipPast())
        return builder
            .selections(CheckAccessSelections.root())
            .build()
    }

    /**
     * Wraps the optional active enforcement that the document selects under player in the
     * denied-error branch.
     */
    class Player(
         val activeEnforcement: ActiveEnforcement?
    ) {
        fun action(): ActiveEnforcement? = activeEnforcement

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Player) return false

            if (activeEnforcement != other.activeEnforcement) return false

            return true
        }

        override fun hashCode(): Int {
            return activeEnforcement?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Player(activeEnforcement=$activeEnforcement)"
        }

        companion object {
            const val SIZE = 8
        }

    }

    /**
     * __typename holds the concrete type name sent for limits. The two nullable fields match the
     * NGPLimits and NGPLimitsExceededError inline fragments in the document, so a reader checks
     * which one is set.
     */
    class Limits(
         val __typename: String,
         val onNGPLimits: OnNgpLimits?,
         val onNGPLimitsExceededError: OnNgpLimitsExceededError?
    ) {
        fun typename(): String = __typename
        fun onPushTokenRequested(): OnNgpLimits? = onNGPLimits
        fun onAchievementErrorBase(): OnNgpLimitsExceededError? = onNGPLimitsExceededError

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Limits) return false

            if (__typename != other.__typename) return false
            if (onNGPLimits != other.onNGPLimits) return false
            if (onNGPLimitsExceededError != other.onNGPLimitsExceededError) return false

            return true
        }

        override fun hashCode(): Int {
            // Fields are hashed in the same order equals compares them, with 31 as the multiplier
            // and 0 for a null. With both fragments null and a type-name hash of h, the result is
            // 31*(31*h+0)+0 = 961*h.
            var result = __typename.hashCode()
            result = 31 * result + (onNGPLimits?.hashCode() ?: 0)
            result = 31 * result + (onNGPLimitsExceededError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Limits(__typename=$__typename, onNGPLimits=$onNGPLimits, onNGPLimitsExceededError=$onNGPLimitsExceededError)"
        }

    }

    /**
     * The document selects enforcementId both on ActiveEnforcement and inside this fragment, so
     * the same id is present at both levels of the model.
     */
    class OnNgpEnforcementBan(
        val enforcementId: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnNgpEnforcementBan) return false

            if (enforcementId != other.enforcementId) return false

            return true
        }

        override fun hashCode(): Int {
            return enforcementId.hashCode()
        }

        override fun toString(): String {
            // The text uses the schema's underscore spelling rather than the class name.
            return "OnNGPEnforcement_Ban(enforcementId=$enforcementId)"
        }

    }

    /**
     * restrictedUntil is typed Any and cannot be null. Its equality and hash therefore depend on
     * whatever object the response adapter produced for that field.
     */
    class OnNgpEnforcementSuspension(
         val enforcementId: String,
         val restrictedUntil: Any
    ) {
        fun endTime(): Any = restrictedUntil

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnNgpEnforcementSuspension) return false

            if (enforcementId != other.enforcementId) return false
            if (restrictedUntil != other.restrictedUntil) return false

            return true
        }

        override fun hashCode(): Int {
            var result = enforcementId.hashCode()
            result = 31 * result + restrictedUntil.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnNGPEnforcement_Suspension(enforcementId=$enforcementId, restrictedUntil=$restrictedUntil)"
        }

        companion object {
            const val SIZE = 8
        }

    }

    class OnNgpEnforcementWarning(
        val enforcementId: String
    ) {
        /** The document selects no text for a warning: the moderation screen shows its own. */
        fun message(): String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnNgpEnforcementWarning) return false

            if (enforcementId != other.enforcementId) return false

            return true
        }

        override fun hashCode(): Int {
            return enforcementId.hashCode()
        }

        override fun toString(): String {
            return "OnNGPEnforcement_Warning(enforcementId=$enforcementId)"
        }

    }

    /**
     * The type name and enforcementId are always present. At most the fragment fields for ban,
     * suspension and warning carry data, according to the concrete type in __typename.
     */
    class ActiveEnforcement(
         val __typename: String,
         val enforcementId: String,
         val onNGPEnforcement_Ban: OnNgpEnforcementBan?,
         val onNGPEnforcement_Suspension: OnNgpEnforcementSuspension?,
         val onNGPEnforcement_Warning: OnNgpEnforcementWarning?
    ) {
        fun ban(): OnNgpEnforcementBan? = onNGPEnforcement_Ban
        fun suspension(): OnNgpEnforcementSuspension? = onNGPEnforcement_Suspension
        fun warning(): OnNgpEnforcementWarning? = onNGPEnforcement_Warning

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ActiveEnforcement) return false

            if (__typename != other.__typename) return false
            if (enforcementId != other.enforcementId) return false
            if (onNGPEnforcement_Ban != other.onNGPEnforcement_Ban) return false
            if (onNGPEnforcement_Suspension != other.onNGPEnforcement_Suspension) return false
            if (onNGPEnforcement_Warning != other.onNGPEnforcement_Warning) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + enforcementId.hashCode()
            // A null fragment adds 0 before the next multiply, so two enforcements that differ
            // only in which fragment is set still usually hash differently, through that
            // fragment's own hash.
            result = 31 * result + (onNGPEnforcement_Ban?.hashCode() ?: 0)
            result = 31 * result + (onNGPEnforcement_Suspension?.hashCode() ?: 0)
            result = 31 * result + (onNGPEnforcement_Warning?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActiveEnforcement(__typename=$__typename, enforcementId=$enforcementId, onNGPEnforcement_Ban=$onNGPEnforcement_Ban, onNGPEnforcement_Suspension=$onNGPEnforcement_Suspension, onNGPEnforcement_Warning=$onNGPEnforcement_Warning)"
        }

        companion object {
            const val SIZE = 8
        }

    }

    /**
     * Holds the ngpToken returned in the NGPLimits branch. Unlike the constructor variable of the
     * same name, it is non-null here.
     */
    class OnNgpLimits(
         val ngpToken: String
    ) {
        fun value(): String = ngpToken

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnNgpLimits) return false

            if (ngpToken != other.ngpToken) return false

            return true
        }

        override fun hashCode(): Int {
            return ngpToken.hashCode()
        }

        override fun toString(): String {
            return "OnNGPLimits(ngpToken=$ngpToken)"
        }

    }

    /**
     * Localized text for the limits-exceeded branch. Its value may be null.
     */
    class LocalizedString(
         val value: String?
    ) {
        fun message(): String? = value

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is LocalizedString) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "LocalizedString(value=$value)"
        }

    }

    /**
     * Both fields are nullable, so an exceeded-limits reply may come without a reason or without
     * localized text.
     */
    class OnNgpLimitsExceededError(
        val reason: PushServiceInitialized?,
        val localizedString: LocalizedString?
    ) {
        fun state(): PushServiceInitialized? = reason
        fun error(): LocalizedString? = localizedString

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnNgpLimitsExceededError) return false

            if (reason != other.reason) return false
            if (localizedString != other.localizedString) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reason?.hashCode() ?: 0
            result = 31 * result + (localizedString?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnNGPLimitsExceededError(reason=$reason, localizedString=$localizedString)"
        }

    }

    /**
     * Same shape as LocalizedString but used in the denied-error branch. Because equals checks the
     * exact class, an instance of this class never equals a LocalizedString holding the same
     * value.
     */
    class LocalizedString1(
         val value: String?
    ) {
        fun value(): String? = value

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is LocalizedString1) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "LocalizedString1(value=$value)"
        }

    }

    /**
     * action cannot be null and seeds the hash. Localized text and player are optional.
     */
    class OnNgpAccessDeniedError(
        val action: NetflixTraceEventTypeDataAccess,
        val localizedString: LocalizedString1?,
        val player: Player?
    ) {
        fun details(): NetflixTraceEventTypeDataAccess = action
        fun body(): LocalizedString1? = localizedString
        fun moderation(): Player? = player

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnNgpAccessDeniedError) return false

            if (action != other.action) return false
            if (localizedString != other.localizedString) return false
            if (player != other.player) return false

            return true
        }

        override fun hashCode(): Int {
            var result = action.hashCode()
            result = 31 * result + (localizedString?.hashCode() ?: 0)
            result = 31 * result + (player?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnNGPAccessDeniedError(action=$action, localizedString=$localizedString, player=$player)"
        }

        companion object {
            const val SIZE = 8
        }

    }

    /**
     * Carries a fresh access token when the reply includes one. The nullable reference in
     * OnNgpAccess marks when it is absent.
     */
    class RenewedAccessToken(
        val token: String
    ) {
        fun type(): String = token

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is RenewedAccessToken) return false

            if (token != other.token) return false

            return true
        }

        override fun hashCode(): Int {
            return token.hashCode()
        }

        override fun toString(): String {
            return "RenewedAccessToken(token=$token)"
        }

    }

    /**
     * In the access branch the expiry epoch and renewed token are optional, but limits must always
     * be present.
     */
    class OnNgpAccess(
        val ngpTokenExpirationEpoch: Double?,
        val renewedAccessToken: RenewedAccessToken?,
        val limits: Limits
    ) {
        fun details(): RenewedAccessToken? = renewedAccessToken
        fun timestamp(): Double? = ngpTokenExpirationEpoch
        fun enforcement(): Limits = limits

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnNgpAccess) return false

            // Boxed comparison, so NaN equals NaN and 0.0 differs from -0.0
            if ((ngpTokenExpirationEpoch as Any?) != other.ngpTokenExpirationEpoch) return false
            if (renewedAccessToken != other.renewedAccessToken) return false
            if (limits != other.limits) return false

            return true
        }

        override fun hashCode(): Int {
            // A null expiry contributes 0. Otherwise the hash comes from the Double value, in line
            // with the boxed comparison in equals.
            var result = ngpTokenExpirationEpoch?.hashCode() ?: 0
            result = 31 * result + (renewedAccessToken?.hashCode() ?: 0)
            result = 31 * result + limits.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnNGPAccess(ngpTokenExpirationEpoch=$ngpTokenExpirationEpoch, renewedAccessToken=$renewedAccessToken, limits=$limits)"
        }

    }

    /**
     * Top-level access result: __typename names the concrete type, and the two nullable fields
     * match the NGPAccess and NGPAccessDeniedError inline fragments.
     */
    class NgpCheckAccess(
        val __typename: String,
        val onNGPAccess: OnNgpAccess?,
        val onNGPAccessDeniedError: OnNgpAccessDeniedError?
    ) {
        fun typename(): String = __typename
        fun onLoggingSchema(): OnNgpAccess? = onNGPAccess
        fun onJsonSerializer(): OnNgpAccessDeniedError? = onNGPAccessDeniedError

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

        override fun toString(): String {
            return "NgpCheckAccess(__typename=$__typename, onNGPAccess=$onNGPAccess, onNGPAccessDeniedError=$onNGPAccessDeniedError)"
        }

        companion object {
            const val SIZE = 8
        }

    }

    /**
     * Two operations are equal when all three variable values match, which makes instances with
     * the same tokens and session interchangeable as keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SystemMetrics) return false

        if (ngpToken != other.ngpToken) return false
        if (gamerAccessToken != other.gamerAccessToken) return false
        if (gameplaySessionId != other.gameplaySessionId) return false

        return true
    }

    override fun hashCode(): Int {
        // The two token properties are nullable, but Kotlin's nullable hashCode extension returns
        // 0 for null. This matches the explicit ?: 0 used for gameplaySessionId, so with all three
        // null the result is 0.
        var result = ngpToken.hashCode()
        result = 31 * result + gamerAccessToken.hashCode()
        result = 31 * result + (gameplaySessionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label printed here is NgpCheckAccessMutation, not the class name, so log text will
        // show that label.
        return "NgpCheckAccessMutation(ngpToken=$ngpToken, gamerAccessToken=$gamerAccessToken, gameplaySessionId=$gameplaySessionId)"
    }

    /**
     * Holds the full query text sent to the server. In it the variable $ngpToken is bound to the
     * argument ngpPlayToken, and each fragment's selection set matches the fields of the nested
     * class that models it.
     */
    companion object Document {
        fun document() = "mutation NgpCheckAccess(\$ngpToken: String, \$gamerAccessToken: String, \$gameplaySessionId: String) { ngpCheckAccess(ngpPlayToken: \$ngpToken, gamerAccessToken: \$gamerAccessToken, gameplaySessionId: \$gameplaySessionId) { __typename ... on NGPAccess { ngpTokenExpirationEpoch renewedAccessToken { token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } player { activeEnforcement { __typename enforcementId ... on NGPEnforcement_Ban { enforcementId } ... on NGPEnforcement_Suspension { enforcementId restrictedUntil } ... on NGPEnforcement_Warning { enforcementId } } } } } }"
    }

}
