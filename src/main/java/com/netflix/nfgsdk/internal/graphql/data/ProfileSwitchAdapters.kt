/*
 * Converts a GraphQL profile-switch response between JSON and InterfaceProxyHelper model objects,
 * with one stateless Apollo Adapter object per model type. Reading starts at
 * ProfileSwitchFieldAdapter, which reads the optional ngpProfileSwitch object into a buffer.
 * ProfileSwitchAdapter then reads __typename and rewinds that buffer, so the same object can be
 * read again as a success Result or a Failure. Result nests token and id objects, and Failure
 * nests a reason and an optional localized string. Writing walks the same tree and emits field
 * names in a fixed order, putting the fragment fields into their parent object.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesEnd
import com.netflix.nfgsdk.internal.graphql.data.type.adapters.ErrorContext

/**
 * Groups the adapters. Each nested object's fromJson and toJson hand off to its public read and
 * write. Other adapters call read and write directly once the reader is already placed inside an
 * object, as ProfileSwitchAdapter does for its fragments.
 */
object ProfileSwitchAdapters {
    object TokenAdapter : Adapter<InterfaceProxyHelper.Token> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.Token {
            return read(reader,customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.Token) {
            write(writer,customScalarAdapters, value)
        }

        /**
         * selectName returns the index of a matched name in this list, so the order here must
         * match the numbered branches in read.
         */
        val RESPONSE_NAMES = listOf<String>("token")

        /**
         * Expects the reader to be inside the object already; in ResultAdapter the obj() wrapper
         * opens and closes the braces around this call.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.Token {

            var token: String? = null
            // Reads names until selectName gives something other than 0, which ends this adapter's
            // pass over the object.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // token is required: if the field never appeared, missingField raises an error naming
            // "token" instead of building a Token with no value.
            return InterfaceProxyHelper.Token(
                    token = token ?: missingField(reader,"token")
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.Token) {

            // Writes only the name and value; the braces around them come from the obj() wrapper
            // at the call site, as in ResultAdapter.write.
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }

    object ProfileSwitchFieldAdapter : Adapter<InterfaceProxyHelper.ProfileSwitchField> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.ProfileSwitchField {
            return read(reader,customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.ProfileSwitchField) {
            write(writer,customScalarAdapters, value)
        }

        val RESPONSE_NAMES = listOf<String>("ngpProfileSwitch")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.ProfileSwitchField {

            var profileSwitch: InterfaceProxyHelper.ProfileSwitch? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole ngpProfileSwitch object, which lets
                    // ProfileSwitchAdapter.read rewind it. nullable() turns a JSON null into a
                    // null profileSwitch instead of an error.
                    0 -> profileSwitch = ProfileSwitchAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // If the field never appears, profileSwitch stays null, just as it would for an
            // explicit JSON null.
            return InterfaceProxyHelper.ProfileSwitchField(
                    profileSwitch = profileSwitch
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.ProfileSwitchField) {

            writer.name("ngpProfileSwitch")
            // Uses the same obj(true).nullable() wrapping as read, so the object is written inside
            // braces and a null is written as JSON null.
            ProfileSwitchAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.profileSwitch)
        }
    }

    object ValueAdapter : Adapter<InterfaceProxyHelper.Value> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.Value {
            return read(reader,customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.Value) {
            write(writer,customScalarAdapters, value)
        }

        val RESPONSE_NAMES = listOf<String>("value")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.Value {

            // Unlike Token and Id, this field is optional. NullableStringAdapter accepts JSON
            // null, and an absent field leaves null, so there is no missingField check.
            var value: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return InterfaceProxyHelper.Value(
                    value = value
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.Value) {

            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object IdAdapter : Adapter<InterfaceProxyHelper.Id> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.Id {
            return read(reader,customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.Id) {
            write(writer,customScalarAdapters, value)
        }

        /**
         * Same shape as IdRefAdapter. ResultAdapter uses this one for the optional
         * ngpAuthenticatedUser and IdRefAdapter for the required ngpProfile.
         */
        val RESPONSE_NAMES = listOf<String>("id")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.Id {

            var id: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return InterfaceProxyHelper.Id(
                    id = id ?: missingField(reader,"id")
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.Id) {

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object IdRefAdapter : Adapter<InterfaceProxyHelper.IdRef> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.IdRef {
            return read(reader,customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.IdRef) {
            write(writer,customScalarAdapters, value)
        }

        val RESPONSE_NAMES = listOf<String>("id")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.IdRef {

            var id: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return InterfaceProxyHelper.IdRef(
                    id = id ?: missingField(reader,"id")
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.IdRef) {

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object ProfileSwitchAdapter : Adapter<InterfaceProxyHelper.ProfileSwitch> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.ProfileSwitch {
            return read(reader,customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.ProfileSwitch) {
            write(writer,customScalarAdapters, value)
        }

        /**
         * Only __typename is read in this first pass. The other fields are left for the fragment
         * adapters, which read the object again from the start after rewind.
         */
        val RESPONSE_NAMES = listOf<String>("__typename")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.ProfileSwitch {
            var __typename: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // check throws IllegalStateException when no __typename appeared, because choosing a
            // fragment depends on it.
            check(__typename != null) { "__typename was not found" }

            // Each stays null unless its type condition matches. When __typename matches neither
            // type, the returned ProfileSwitch holds only the typename.
            var result: InterfaceProxyHelper.Result? = null
            var failure: InterfaceProxyHelper.Failure? = null

            // The concrete type named by __typename decides which fragment is read again from the start
            if (possibleTypes("NGPProfileSwitchSuccess").evaluate(
                            customScalarAdapters.falseVariables,
                            __typename,
                            customScalarAdapters.deferredFragmentIdentifiers,
                            null
                    )
                    ) {
                // rewind works only because ProfileSwitchFieldAdapter reads this object through
                // obj(true), which buffers it. For example, with __typename
                // "NGPProfileSwitchSuccess" the first check is true, ResultAdapter reads
                // accessToken and ngpProfile from the start of the object, and failure stays null.
                reader.rewind()
                result = ResultAdapter.read(reader, customScalarAdapters)
            }
            if (possibleTypes("NGPProfileSwitchFailure").evaluate(
                            customScalarAdapters.falseVariables,
                            __typename,
                            customScalarAdapters.deferredFragmentIdentifiers,
                            null
                    )
                    ) {
                // Passing falseVariables and deferredFragmentIdentifiers lets evaluate take query
                // variables and deferred fragments into account along with the type name.
                reader.rewind()
                failure = FailureAdapter.read(reader, customScalarAdapters)
            }

            return InterfaceProxyHelper.ProfileSwitch(
                    __typename = __typename,
                    result = result,
                    failure = failure
            )
        }

        /**
         * Fragment fields are written at the same level as __typename, not under a nested name,
         * because read takes them from one object. Each fragment's write emits only names and
         * values.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.ProfileSwitch) {

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // A null result or failure writes nothing, so those fields are absent from the output
            // rather than written as null.
            if (value.result != null) {
                ResultAdapter.write(writer, customScalarAdapters, value.result)
            }
            if (value.failure != null) {
                FailureAdapter.write(writer, customScalarAdapters, value.failure)
            }
        }
    }

    object FailureAdapter : Adapter<InterfaceProxyHelper.Failure> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.Failure {
            return read(reader,customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.Failure) {
            write(writer,customScalarAdapters, value)
        }

        /**
         * Index 0 is reason and index 1 is localizedString; the branches in read depend on this
         * order.
         */
        val RESPONSE_NAMES = listOf<String>("reason", "localizedString")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.Failure {
            // reason is required and is rejected by missingField when absent. localizedString is
            // optional, and null is accepted through nullable().
            var reason: FetchPlayerAutoGenHandlesEnd? = null
            var localizedString: InterfaceProxyHelper.Value? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // ErrorContext.read is called directly, not through obj(), so it gets the
                    // reader positioned at the field's raw value.
                    0 -> reason = ErrorContext.read(reader, customScalarAdapters)
                    1 -> localizedString = ValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return InterfaceProxyHelper.Failure(
                    reason = reason ?: missingField(reader,"reason"),
                    localizedString = localizedString
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.Failure) {

            writer.name("reason")
            ErrorContext.write(writer, customScalarAdapters, value.reason)
            // A null localizedString is written as JSON null, not left out, after reason.
            writer.name("localizedString")
            ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    object ResultAdapter : Adapter<InterfaceProxyHelper.Result> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.Result {
            return read(reader,customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.Result) {
            write(writer,customScalarAdapters, value)
        }

        /**
         * Three names, so selectName yields 0, 1 or 2 for the branches in read below.
         */
        val RESPONSE_NAMES = listOf<String>("accessToken", "ngpProfile", "ngpAuthenticatedUser")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceProxyHelper.Result {
            var accessToken: InterfaceProxyHelper.Token? = null
            var ngpProfile: InterfaceProxyHelper.IdRef? = null
            var ngpAuthenticatedUser: InterfaceProxyHelper.Id? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // accessToken and ngpProfile go through obj() but not nullable(), so they must
                    // arrive as objects. When absent, they are rejected by missingField below.
                    0 -> accessToken = TokenAdapter.obj().fromJson(reader,customScalarAdapters)
                    1 -> ngpProfile = IdRefAdapter.obj().fromJson(reader,customScalarAdapters)
                    2 -> ngpAuthenticatedUser = IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Example: {"accessToken":{"token":"t"},"ngpProfile":{"id":"p"}} gives a Result with
            // ngpAuthenticatedUser null. Dropping ngpProfile from that input makes missingField
            // raise an error naming "ngpProfile".
            return InterfaceProxyHelper.Result(
                    accessToken = accessToken ?: missingField(reader,"accessToken"),
                    ngpProfile = ngpProfile ?: missingField(reader,"ngpProfile"),
                    ngpAuthenticatedUser = ngpAuthenticatedUser
            )
        }

        /**
         * Always emits all three names in read order and writes null for an absent
         * ngpAuthenticatedUser. ProfileSwitchAdapter.write, by contrast, leaves out a null
         * fragment entirely.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceProxyHelper.Result) {

            writer.name("accessToken")
            TokenAdapter.obj().toJson(writer, customScalarAdapters, value.accessToken)
            writer.name("ngpProfile")
            IdRefAdapter.obj().toJson(writer, customScalarAdapters, value.ngpProfile)
            writer.name("ngpAuthenticatedUser")
            IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
        }
    }
}
