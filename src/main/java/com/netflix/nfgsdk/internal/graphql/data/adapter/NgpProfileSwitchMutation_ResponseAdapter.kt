/*
 * Converts the JSON response of the profile-switch mutation into NgpProfileSwitchMutation objects
 * and writes those objects back as JSON. DataAdapter sits at the top and reads ngpProfileSwitch
 * through ProfileSwitchAdapter. ProfileSwitchAdapter reads __typename first, rewinds, and passes
 * the same object to SuccessAdapter or FailureAdapter. Those adapters nest the token, profile,
 * user and localized-string adapters. Each fromJson gathers fields into local variables and builds
 * the result only at the end, using !! for required fields. The adapters are singletons with no
 * mutable state; their NAMES lists are only read.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NgpProfileSwitchMutation_ResponseAdapter {
    /**
     * Reads a profile whose id and loggingId are both required strings.
     */
    object ProfileAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Profile> {
        /**
         * The position of each name is the index that selectName returns and that the when
         * branches match: "id" is 0 and "loggingId" is 1, so reordering this list swaps the
         * fields.
         */
        private val NAMES: kotlin.collections.List<kotlin.String> = listOf<kotlin.String>("id", "loggingId")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Profile {
            var id: kotlin.String? = null
            var loggingId: kotlin.String? = null

            // Keeps reading while selectName returns 0 or 1; any other result ends the loop, for
            // example when the object has no more fields.
            loop@while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> loggingId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing field leaves its local at null, so !! throws: {"id":"a"} with no loggingId
            // fails here.
            return com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Profile(
                id = id!!,
                loggingId = loggingId!!
            )
        }

        /**
         * Writes only names and values; callers wrap this adapter with obj(), which supplies the
         * surrounding object.
         */
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Profile) {
            writer.name("id")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("loggingId")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.loggingId)
        }
    }

    /**
     * The only adapter here whose single field may be absent or null.
     */
    object LocalizedStringAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.LocalizedString> {
        private val NAMES: kotlin.collections.List<kotlin.String> = listOf<kotlin.String>("value")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.LocalizedString {
            var value: kotlin.String? = null

            // With one known name, a while loop replaces the when; a repeated "value" key
            // overwrites the earlier one.
            while (reader.selectName(NAMES) == 0) {
                value = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }

            // There is no !!, so both a JSON null and a missing key give LocalizedString(value =
            // null).
            return com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.LocalizedString(
                value = value
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.LocalizedString) {
            writer.name("value")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * The id is required here; whether the whole user may be null is decided where this adapter is
     * used, with nullable() in SuccessAdapter.
     */
    object AuthenticatedUserAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.AuthenticatedUser> {
        private val NAMES: kotlin.collections.List<kotlin.String> = listOf<kotlin.String>("id")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.AuthenticatedUser {
            var id: kotlin.String? = null

            while (reader.selectName(NAMES) == 0) {
                id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // Throws if no "id" field was read.
            return com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.AuthenticatedUser(
                id = id!!
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.AuthenticatedUser) {
            writer.name("id")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads the object that holds the access token string, which is required.
     */
    object AccessTokenAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.AccessToken> {
        private val NAMES: kotlin.collections.List<kotlin.String> = listOf<kotlin.String>("token")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.AccessToken {
            var token: kotlin.String? = null

            while (reader.selectName(NAMES) == 0) {
                token = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // A token that is absent from the JSON makes !! throw instead of producing an empty
            // token.
            return com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.AccessToken(
                token = token!!
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.AccessToken) {
            writer.name("token")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }

    /**
     * Holds the fields of the success case, which ProfileSwitchAdapter reads after it has matched
     * __typename.
     */
    object SuccessAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Success> {
        private val NAMES: kotlin.collections.List<kotlin.String> = listOf<kotlin.String>("accessToken", "ngpProfile", "ngpAuthenticatedUser")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Success {
            var accessToken: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.AccessToken? = null
            var ngpProfile: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Profile? = null
            var ngpAuthenticatedUser: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.AuthenticatedUser? = null

            loop@while (true) {
                when (reader.selectName(NAMES)) {
                    // Each child is its own JSON object, so obj() opens and closes it around the
                    // child adapter, which reads only the fields.
                    0 -> accessToken = AccessTokenAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> ngpProfile = ProfileAdapter.obj().fromJson(reader, customScalarAdapters)
                    // nullable() turns a JSON null into a null user instead of passing null to
                    // AuthenticatedUserAdapter.
                    2 -> ngpAuthenticatedUser = AuthenticatedUserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // For
            // {"accessToken":{"token":"t"},"ngpProfile":{"id":"p","loggingId":"l"},"ngpAuthenticatedUser":null},
            // this builds a Success with a null user; without "ngpProfile" it throws.
            return com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Success(
                accessToken = accessToken!!,
                ngpProfile = ngpProfile!!,
                ngpAuthenticatedUser = ngpAuthenticatedUser
            )
        }

        /**
         * Writes no begin or end object, because ProfileSwitchAdapter.toJson puts these fields
         * directly inside its own object.
         */
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Success) {
            writer.name("accessToken")
            AccessTokenAdapter.obj().toJson(writer, customScalarAdapters, value.accessToken)

            writer.name("ngpProfile")
            ProfileAdapter.obj().toJson(writer, customScalarAdapters, value.ngpProfile)

            writer.name("ngpAuthenticatedUser")
            AuthenticatedUserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
        }
    }

    /**
     * Holds the fields of the failure case: a required reason and an optional localized message.
     */
    object FailureAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Failure> {
        private val NAMES: kotlin.collections.List<kotlin.String> = listOf<kotlin.String>("reason", "localizedString")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Failure {
            var reason: com.netflix.nfgsdk.internal.graphql.data.type.NgpProfileSwitchFailureReasonEnum? = null
            var localizedString: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.LocalizedString? = null

            loop@while (true) {
                when (reader.selectName(NAMES)) {
                    // The reason is an enum value rather than an object, so its adapter is called
                    // directly without obj().
                    0 -> reason = com.netflix.nfgsdk.internal.graphql.data.type.adapter.NgpProfileSwitchFailureReasonEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The reason must be present; localizedString stays null when it is missing or null.
            return com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Failure(
                reason = reason!!,
                localizedString = localizedString
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Failure) {
            writer.name("reason")
            com.netflix.nfgsdk.internal.graphql.data.type.adapter.NgpProfileSwitchFailureReasonEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.reason)

            writer.name("localizedString")
            LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    /**
     * Chooses between the success and failure shapes of one JSON object by its __typename.
     */
    object ProfileSwitchAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.ProfileSwitch> {
        private val NAMES: kotlin.collections.List<kotlin.String> = listOf<kotlin.String>("__typename")

        /**
         * Needs a reader that supports rewind(); DataAdapter provides one through obj(true).
         */
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.ProfileSwitch {
            var __typename: kotlin.String? = null
            var success: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Success? = null
            var failure: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Failure? = null

            // On the first pass only __typename is read, and the loop stops at the first other
            // field name.
            while (reader.selectName(NAMES) == 0) {
                __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Throws IllegalStateException with this message if the object has no __typename.
            check(__typename != null) {
                "__typename was not found"
            }

            // The same object is read again for each fragment whose possible types include __typename
            reader.rewind()
            // Each possibleTypes set holds one name, so at most one branch matches: __typename
            // "NGPProfileSwitchSuccess" fills success and leaves failure null.
            success = if (com.apollographql.apollo3.api.possibleTypes("NGPProfileSwitchSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
                SuccessAdapter.fromJson(reader, customScalarAdapters)
            }
            else null
            // Rewinds again so FailureAdapter starts at the first field, however far
            // SuccessAdapter read.
            reader.rewind()
            failure = if (com.apollographql.apollo3.api.possibleTypes("NGPProfileSwitchFailure").evaluate(customScalarAdapters.variables(), __typename)) {
                FailureAdapter.fromJson(reader, customScalarAdapters)
            }
            else null
            // A __typename that matches neither set gives a ProfileSwitch with both success and
            // failure null.
            return com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.ProfileSwitch(
                __typename = __typename,
                success = success,
                failure = failure
            )
        }

        /**
         * Success or failure fields are written into the same object after __typename, not under a
         * nested key, which is the shape that fromJson reads back.
         */
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.ProfileSwitch) {
            writer.name("__typename")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            value.success?.also {
                SuccessAdapter.toJson(writer, customScalarAdapters, it)
            }

            value.failure?.also {
                FailureAdapter.toJson(writer, customScalarAdapters, it)
            }
        }
    }

    /**
     * Reads the top-level data object, whose only field is the nullable ngpProfileSwitch.
     */
    object DataAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Data> {
        private val NAMES: kotlin.collections.List<kotlin.String> = listOf<kotlin.String>("ngpProfileSwitch")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Data {
            var ngpProfileSwitch: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.ProfileSwitch? = null

            while (reader.selectName(NAMES) == 0) {
                // obj(true) buffers the object so that the rewind() calls in ProfileSwitchAdapter
                // can re-read it; nullable() maps a JSON null to null.
                ngpProfileSwitch = ProfileSwitchAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            }

            // If the "ngpProfileSwitch" key is missing, the result holds null, as it does for an
            // explicit null.
            return com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Data(
                ngpProfileSwitch = ngpProfileSwitch
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpProfileSwitchMutation.Data) {
            // Uses the same buffered, nullable wrapper as fromJson, so a null ngpProfileSwitch is
            // written as JSON null.
            writer.name("ngpProfileSwitch")
            ProfileSwitchAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
        }
    }
}
