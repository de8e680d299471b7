/*
 * Converts the JSON response of the guest-registration mutation into GuestRegistrationOperation
 * models and back. NonRegisteredGuestToRegisteredGuest reads the top-level field through a
 * buffered object adapter, and that field may be null. ConversionResult then finds __typename,
 * rewinds, and hands the same object to the shared SignupFlowState fragment adapter. Writing emits
 * __typename followed by the fragment's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GuestRegistrationOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter

object GuestRegistrationResponseAdapter {
    object NonRegisteredGuestToRegisteredGuest:Adapter<GuestRegistrationOperation.Data> {
        @JvmField val names=listOf("ngpNonRegisteredGuestToRegisteredGuest")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestRegistrationOperation.Data {
            var ngpNonRegisteredGuestToRegisteredGuest: GuestRegistrationOperation.NgpNonRegisteredGuestToRegisteredGuest? = null
            while(true) {
                when(reader.selectName(names)) {
                    // nullable() turns a JSON null into a null field. There is no missingField
                    // check, so an absent key also leaves the field null instead of failing.
                    // obj(true) buffers the object so that ConversionResult can rewind it.
                    0 -> ngpNonRegisteredGuestToRegisteredGuest =
                            ConversionResult.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GuestRegistrationOperation.Data(ngpNonRegisteredGuestToRegisteredGuest)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GuestRegistrationOperation.Data
        ) {
            writer.name("ngpNonRegisteredGuestToRegisteredGuest")
            // A null value is written as JSON null under the key, and any other value as an object
            // holding __typename and the fragment fields.
            ConversionResult.obj(
            true).nullable().toJson(writer, customScalarAdapters, value.ngpNonRegisteredGuestToRegisteredGuest)
        }

    }

    /**
     * Unlike AcceptInvitationResult, this adapter reads its fragment unconditionally, whatever
     * __typename holds.
     */
    object ConversionResult:Adapter<GuestRegistrationOperation.NgpNonRegisteredGuestToRegisteredGuest> {
        @JvmField val names=listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GuestRegistrationOperation.NgpNonRegisteredGuestToRegisteredGuest {
            var __typename: String? = null
            while(true) {
                when(reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment is read again from the start of the same object.
            reader.rewind()
            // The fragment adapter gets the whole object from its start, so the position of
            // __typename among the JSON keys does not affect which fields it sees.
            val signupFlowState: SignupFlowState =
                    SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
            // This check runs only after the fragment has been parsed, so an error inside the
            // fragment surfaces before a missing __typename. missingField throws, which makes
            // __typename non-null in the constructor call below.
            if(__typename == null) {
                missingField(reader, "__typename")
            }
            return GuestRegistrationOperation.NgpNonRegisteredGuestToRegisteredGuest(__typename, signupFlowState)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GuestRegistrationOperation.NgpNonRegisteredGuestToRegisteredGuest
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment is written after __typename, matching the read side, where __typename
            // comes from the first pass and the fragment from the rewound object.
            SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer, customScalarAdapters,
                    value.signupFlowState)
        }
    }
}
