/*
 * Converts the JSON of an ngpCheckAccess response to and from its Kotlin model tree, with one
 * Adapter object for each nested type. Reading starts at NgpCheckAccessDataAdapter and works down
 * the tree. Each object adapter matches field names against its RESPONSE_NAMES list, passes each
 * value to the adapter for that field, and builds its model once no listed name remains.
 * NgpCheckAccessAdapter and LimitsAdapter first find __typename, then rewind the reader so each
 * fragment adapter whose type condition matches can read the same object again; for this, their
 * callers wrap them with obj(true), which buffers the object. Writing walks the same tree,
 * emitting each field name followed by its value, and fragment fields are written into the
 * parent's object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.model.AccessDeniedLocalizedString
import com.netflix.nfgsdk.internal.graphql.data.model.Limits
import com.netflix.nfgsdk.internal.graphql.data.model.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.model.NgpCheckAccess
import com.netflix.nfgsdk.internal.graphql.data.model.NgpCheckAccessData
import com.netflix.nfgsdk.internal.graphql.data.model.OnNGPAccess
import com.netflix.nfgsdk.internal.graphql.data.model.OnNGPAccessDeniedError
import com.netflix.nfgsdk.internal.graphql.data.model.OnNGPLimits
import com.netflix.nfgsdk.internal.graphql.data.model.OnNGPLimitsExceededError
import com.netflix.nfgsdk.internal.graphql.data.model.RenewedAccessToken
import com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedAction
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsExceededReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AccessDeniedActionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LimitsExceededReasonAdapter

/**
 * Holds no state; it only groups the adapter objects so each can refer to the others by simple
 * name.
 */
class NgpCheckAccessAdapters {

    /**
     * Handles the top-level data object, whose only field is ngpCheckAccess; whether that field is
     * JSON null or absent, the result holds null.
     */
    object NgpCheckAccessDataAdapter : Adapter<NgpCheckAccessData> {
        private val RESPONSE_NAMES = listOf("ngpCheckAccess")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): NgpCheckAccessData {
            var ngpCheckAccess: NgpCheckAccess? = null

            // selectName returns the index of the next listed name and skips values under other
            // names, so this loop ends at the end of the object; if the key repeats, the last
            // value wins.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // obj(true) buffers the whole object because NgpCheckAccessAdapter rewinds the
                // reader to read it more than once, and nullable() maps JSON null to a null field.
                ngpCheckAccess = NgpCheckAccessAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            }

            return NgpCheckAccessData(
                ngpCheckAccess = ngpCheckAccess
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpCheckAccessData
        ) {
            writer.name("ngpCheckAccess")
            // The field is always written, as JSON null when the model holds null.
            NgpCheckAccessAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCheckAccess)
        }
    }

    /**
     * Reads an object whose concrete shape is chosen by __typename: the result keeps the type name
     * and fills the fragment model whose type condition matches it.
     */
    object NgpCheckAccessAdapter : Adapter<NgpCheckAccess> {
        private val RESPONSE_NAMES = listOf("__typename")

        /**
         * Writes __typename, then lets each non-null fragment write its own fields into the same
         * object, so the output is one flat object rather than nested ones.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpCheckAccess
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // check for fragment [OnNGPAccess]
            if (value.onNGPAccess != null) {
                OnNGPAccessAdapter.toJson(writer, customScalarAdapters, value.onNGPAccess)
            }
            // check for fragment [OnNGPAccessDeniedError]
            if (value.onNGPAccessDeniedError != null) {
                OnNGPAccessDeniedErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPAccessDeniedError)
            }
        }

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): NgpCheckAccess {
            var __typename: String? = null

            // This first pass looks only for __typename; every other field is skipped here and
            // read after the rewind below.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // A missing __typename fails with IllegalStateException, because no fragment can be
            // chosen without it.
            check(__typename != null) {
                "__typename was not found"
            }
            var onNGPAccess: OnNGPAccess? = null
            // Returns to the start of the buffered object so the fragment adapter sees every
            // field, including those the __typename pass skipped; this relies on the buffering
            // from obj(true).
            reader.rewind()
            // Example: __typename "NGPAccess" fills onNGPAccess and leaves onNGPAccessDeniedError
            // null, while a name that neither condition matches leaves both fragments null.
            if (possibleTypes("NGPAccess").evaluate(customScalarAdapters.variables(), __typename)) {
                onNGPAccess = OnNGPAccessAdapter.fromJson(reader, customScalarAdapters)
            }
            var onNGPAccessDeniedError: OnNGPAccessDeniedError? = null
            // Rewinds again, because a fragment read above leaves the reader at the end of the
            // object.
            reader.rewind()
            if (possibleTypes("NGPAccessDeniedError").evaluate(customScalarAdapters.variables(), __typename)) {
                onNGPAccessDeniedError = OnNGPAccessDeniedErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            return NgpCheckAccess(__typename, onNGPAccess, onNGPAccessDeniedError)
        }
    }

    /**
     * Reads the fields of a granted access: an optional renewed token and a limits object that
     * must be present.
     */
    object OnNGPAccessAdapter : Adapter<OnNGPAccess> {
        private val RESPONSE_NAMES = listOf("renewedAccessToken", "limits")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): OnNGPAccess {
            var renewedAccessToken: RenewedAccessToken? = null
            var limits: Limits? = null

            // With two listed names, the returned index picks the field, and any other result ends
            // the loop, so the fields may come in any order.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> renewedAccessToken = RenewedAccessTokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // limits gets a buffered reader because LimitsAdapter rewinds to read its
                    // fragments.
                    1 -> limits = LimitsAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // If the limits field is missing, limits!! throws NullPointerException.
            return OnNGPAccess(
                renewedAccessToken = renewedAccessToken,
                limits = limits!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNGPAccess
        ) {
            writer.name("renewedAccessToken")
            // obj() without buffering is enough here, because RenewedAccessTokenAdapter reads its
            // fields in a single pass.
            RenewedAccessTokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)
            writer.name("limits")
            LimitsAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
        }
    }

    /**
     * Reads the object that carries a renewed token string.
     */
    object RenewedAccessTokenAdapter : Adapter<RenewedAccessToken> {
        private val RESPONSE_NAMES = listOf("token")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): RenewedAccessToken {
            var token: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                token = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // If the object has no token field, token!! throws NullPointerException.
            return RenewedAccessToken(
                token = token!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewedAccessToken) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }

    /**
     * Uses the same two-pass scheme as NgpCheckAccessAdapter to choose between the NGPLimits and
     * NGPLimitsExceededError fragments, so its caller must also supply a buffered reader.
     */
    object LimitsAdapter : Adapter<Limits> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Limits {
            var __typename: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            check(__typename != null) {
                "__typename was not found"
            }
            var onNGPLimits: OnNGPLimits? = null
            // Example: __typename "NGPLimitsExceededError" fails this condition, skips
            // OnNGPLimitsAdapter, and after the second rewind fills onNGPLimitsExceededError.
            reader.rewind()
            if (possibleTypes("NGPLimits").evaluate(customScalarAdapters.variables(), __typename)) {
                onNGPLimits = OnNGPLimitsAdapter.fromJson(reader, customScalarAdapters)
            }
            var onNGPLimitsExceededError: OnNGPLimitsExceededError? = null
            reader.rewind()
            if (possibleTypes("NGPLimitsExceededError").evaluate(customScalarAdapters.variables(), __typename)) {
                onNGPLimitsExceededError = OnNGPLimitsExceededErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            return Limits(__typename, onNGPLimits, onNGPLimitsExceededError)
        }

        /**
         * Fragment fields are written into this same object, right after __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Limits) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // check for fragment [OnNGPLimits]
            if (value.onNGPLimits != null) {
                OnNGPLimitsAdapter.toJson(writer, customScalarAdapters, value.onNGPLimits)
            }
            // check for fragment [OnNGPLimitsExceededError]
            if (value.onNGPLimitsExceededError != null) {
                OnNGPLimitsExceededErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPLimitsExceededError)
            }
        }
    }

    /**
     * Reads the token carried by the NGPLimits fragment.
     */
    object OnNGPLimitsAdapter : Adapter<OnNGPLimits> {
        private val RESPONSE_NAMES = listOf("ngpToken")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): OnNGPLimits {
            var ngpToken: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // If ngpToken is missing, ngpToken!! throws NullPointerException.
            return OnNGPLimits(
                ngpToken = ngpToken!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPLimits) {
            writer.name("ngpToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
        }
    }

    /**
     * Both fields are optional: an object with neither field yields an error model whose reason
     * and localizedString are both null.
     */
    object OnNGPLimitsExceededErrorAdapter : Adapter<OnNGPLimitsExceededError> {
        private val RESPONSE_NAMES = listOf("reason", "localizedString")

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNGPLimitsExceededError
        ) {
            writer.name("reason")
            // The field is written even when reason is null, as JSON null.
            LimitsExceededReasonAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
            writer.name("localizedString")
            LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): OnNGPLimitsExceededError {
            var reason: LimitsExceededReason? = null
            var localizedString: LocalizedString? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> reason = LimitsExceededReasonAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return OnNGPLimitsExceededError(
                reason = reason,
                localizedString = localizedString
            )
        }
    }

    /**
     * Reads a possibly missing text value.
     */
    object LocalizedStringAdapter : Adapter<LocalizedString> {
        private val RESPONSE_NAMES = listOf("value")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): LocalizedString {
            var value: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }

            // A missing value key and a JSON null value both give a LocalizedString whose value is
            // null.
            return LocalizedString(
                value = value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads the denial details: action is read without nullable() and checked by action!! below,
     * while localizedString may be null or absent.
     */
    object OnNGPAccessDeniedErrorAdapter : Adapter<OnNGPAccessDeniedError> {
        private val RESPONSE_NAMES = listOf("action", "localizedString")

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNGPAccessDeniedError
        ) {
            writer.name("action")
            AccessDeniedActionAdapter.toJson(writer, customScalarAdapters, value.action)
            writer.name("localizedString")
            AccessDeniedLocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): OnNGPAccessDeniedError {
            var action: AccessDeniedAction? = null
            var localizedString: AccessDeniedLocalizedString? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> action = AccessDeniedActionAdapter.fromJson(reader, customScalarAdapters)
                    1 -> localizedString = AccessDeniedLocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // If the action field is missing, action!! throws NullPointerException.
            return OnNGPAccessDeniedError(
                action = action!!,
                localizedString = localizedString
            )
        }
    }

    /**
     * Has the same shape as LocalizedStringAdapter but builds the separate
     * AccessDeniedLocalizedString model used by OnNGPAccessDeniedError.
     */
    object AccessDeniedLocalizedStringAdapter : Adapter<AccessDeniedLocalizedString> {
        private val RESPONSE_NAMES = listOf("value")

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccessDeniedLocalizedString
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): AccessDeniedLocalizedString {
            var value: String? = null

            // If the value key repeats, the last one is kept.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }

            return AccessDeniedLocalizedString(
                value = value
            )
        }
    }
}
