/*
 * Parses and writes the response of the ngpCreateGamingWebSocketAccessToken field, whose result is
 * an object told apart by __typename. CreateTokenAdapter opens the buffered result object and
 * hands it to ResultAdapter. ResultAdapter reads __typename first, then rewinds so that
 * SuccessAdapter or FailureAdapter can read the same fields again. A success carries two required
 * strings, and a failure carries a required reason. When writing, the chosen member's fields go
 * flat into the object that already holds __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceLocale
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NetworkError

public object CreateGamingWebSocketAccessTokenAdapters {
    public object CreateTokenAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenData> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenData {
            var result: com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenResult? = null

            while (true) {
                // selectName skips any name not in RESPONSE_NAMES and returns -1 once the object
                // has no names left, so this loop consumes the whole object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole result object so ResultAdapter can call rewind
                    // on it; a plain streaming reader cannot go back.
                    0 -> result = ResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws when the response lacked the field, so the constructor never
            // receives null.
            return com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenData(
                result = result ?: missingField(reader, "ngpCreateGamingWebSocketAccessToken")
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenData
        ): Unit {
            // There is no beginObject here: the caller opens and closes the enclosing object
            // around this name/value pair.
            writer.name("ngpCreateGamingWebSocketAccessToken")
            ResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.result)
        }

        /**
         * Position matters: selectName returns the index within this list, and the when branches
         * above match on that index.
         */
        public val RESPONSE_NAMES: List<String> = listOf("ngpCreateGamingWebSocketAccessToken")
    }

    public object ResultAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenResult> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenResult {
            var typename: String? = null
            var success: com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenSuccess? = null
            var failure: com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenFailure? = null

            // The first pass selects only __typename; every other field is skipped for now and
            // read again after the rewind.
            TYPENAME@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@TYPENAME
                }
            }

            // check throws IllegalStateException when the object had no __typename, because no
            // branch could be chosen without it.
            check(typename != null) {
                "__typename was not found"
            }

            // Each matching inline fragment re-reads the object from its start
            if (
                possibleTypes("NGPCreateGamingWebSocketAccessTokenSuccess").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                success = SuccessAdapter.fromJson(reader, customScalarAdapters)
            }
            if (
                possibleTypes("NGPCreateGamingWebSocketAccessTokenFailure").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                failure = FailureAdapter.fromJson(reader, customScalarAdapters)
            }
            // A typename that matches neither type gives a result with both success and failure
            // null. Each check names a single type, so at most one of the two is ever set.
            return com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenResult(
                typename = typename!!,
                success = success,
                failure = failure
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenResult
        ): Unit {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // Null members are skipped, so a failure result writes only __typename and reason.
            if (value.success != null) {
                SuccessAdapter.toJson(writer, customScalarAdapters, value.success)
            }
            if (value.failure != null) {
                FailureAdapter.toJson(writer, customScalarAdapters, value.failure)
            }
        }

        public val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Reads fields of the result object after ResultAdapter rewound it, so it opens no object
     * itself, and __typename is skipped by selectName.
     */
    public object FailureAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenFailure> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenFailure {
            var reason: DeviceLocale? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The value is decoded by NetworkError into the DeviceLocale value that the
                    // failure holds.
                    0 -> reason = NetworkError.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenFailure(
                reason = reason ?: missingField(reader, "reason")
            )
        }

        /**
         * Writes into the object ResultAdapter already opened, right after its __typename.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenFailure
        ): Unit {
            writer.name("reason")
            NetworkError.toJson(writer, customScalarAdapters, value.reason)
        }

        public val RESPONSE_NAMES: List<String> = listOf("reason")
    }

    public object SuccessAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenSuccess> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenSuccess {
            var gamingWebSocketAccessToken: String? = null
            var nonceB64: String? = null

            while (true) {
                // selectName maps gamingWebSocketAccessToken to 0 and nonceB64 to 1, following the
                // RESPONSE_NAMES order, whatever order they appear in within the JSON.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> gamingWebSocketAccessToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> nonceB64 = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required: missingField throws if either one was absent from the
            // object.
            return com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenSuccess(
                gamingWebSocketAccessToken = gamingWebSocketAccessToken
                    ?: missingField(reader, "gamingWebSocketAccessToken"),
                nonceB64 = nonceB64 ?: missingField(reader, "nonceB64")
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenSuccess
        ): Unit {
            writer.name("gamingWebSocketAccessToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.gamingWebSocketAccessToken)

            writer.name("nonceB64")
            StringAdapter.toJson(writer, customScalarAdapters, value.nonceB64)
        }

        /**
         * Reordering this list would mismatch the when branches in fromJson.
         */
        public val RESPONSE_NAMES: List<String> = listOf("gamingWebSocketAccessToken", "nonceB64")
    }
}
