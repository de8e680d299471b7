/*
 * Converts the JSON response of the accept-invitation mutation into AcceptInvitationOperation
 * models and back. Reading starts at AcceptInvitation, which hands the single top-level field to
 * AcceptInvitationResult through a buffered object adapter. That adapter first finds __typename,
 * then rewinds the buffered object and lets each fragment adapter whose type matches read the same
 * fields again. Each of the five fragment adapters fills one model from a single nullable string
 * field. Writing mirrors this: __typename goes first, then the fields of every non-null fragment
 * go into the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.Utilities as AcceptInvitationOperation

/**
 * The adapters are nested singletons that hold no mutable state, so one instance serves every
 * parse and every write.
 */
object AcceptInvitationResponseAdapter {
    object AcceptInvitation:Adapter<AcceptInvitationOperation.Data> {
        /**
         * selectName returns the position of a matched key in this list, so index 0 in the when
         * below stands for this one field.
         */
        @JvmField val names=listOf("ngpFriendship_acceptInvitation")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationOperation.Data {
            var ngpFriendshipAcceptInvitation: AcceptInvitationOperation.NgpFriendshipAcceptInvitation? = null
            // The loop stops on any result other than 0, and a repeated key simply overwrites the
            // value read before it.
            while(true) {
                when(reader.selectName(names)) {
                    // obj(true) buffers the nested object so that AcceptInvitationResult can call
                    // rewind on it; a streaming reader would have no earlier position to return
                    // to.
                    0 -> ngpFriendshipAcceptInvitation = AcceptInvitationResult.obj(
                    true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The model field is non-null, so an absent key stops parsing through missingField,
            // which throws instead of returning a Data with a null result.
            if(ngpFriendshipAcceptInvitation == null) {
                missingField(reader, "ngpFriendship_acceptInvitation")
            }
            return AcceptInvitationOperation.Data(ngpFriendshipAcceptInvitation)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AcceptInvitationOperation.Data
        ) {
            // On the write side obj(true) opens and closes the JSON object, so the inner toJson
            // only writes name/value pairs into it.
            writer.name("ngpFriendship_acceptInvitation")
            AcceptInvitationResult.obj(
            true).toJson(writer, customScalarAdapters, value.ngpFriendshipAcceptInvitation)
        }

    }

    /**
     * Resolves the polymorphic mutation result, where the __typename value decides which of the
     * five fragment fields get filled.
     */
    object AcceptInvitationResult:Adapter<AcceptInvitationOperation.NgpFriendshipAcceptInvitation> {
        @JvmField val names=listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationOperation.NgpFriendshipAcceptInvitation {
            var __typename: String? = null
            // This first pass only looks for __typename and leaves every other key to the fragment
            // adapters that run after a rewind.
            while(true) {
                when(reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename throws IllegalStateException here, before any fragment is
            // tried, because every type test below needs it.
            checkNotNull(__typename) {
                "__typename was not found"
            }
            // All five start as null and stay null unless their type test passes. For example, a
            // __typename of NGPFriendship_InvitationNotFoundError passes only the second test, and
            // the other four stay null. A __typename matching none of the five leaves all of them
            // null without raising an error.
            var onNGPFriendshipAcceptInvitationSuccess: AcceptInvitationOperation.OnNGPFriendshipAcceptInvitationSuccess? = null
            var onNGPFriendshipInvitationNotFoundError: AcceptInvitationOperation.OnNGPFriendshipInvitationNotFoundError? = null
            var onNGPFriendshipAcceptInvitationError: AcceptInvitationOperation.OnNGPFriendshipAcceptInvitationError? = null
            var onNGPFriendshipCurrentPlayerFriendshipLimitError: AcceptInvitationOperation.OnNGPFriendshipCurrentPlayerFriendshipLimitError? = null
            var onNGPFriendshipAssociatedPlayerFriendshipLimitError: AcceptInvitationOperation.OnNGPFriendshipAssociatedPlayerFriendshipLimitError? = null
            // Each matching inline fragment re-reads the same object from its start.
            if(possibleTypes(
                    "NGPFriendship_AcceptInvitationSuccess").evaluate(customScalarAdapters.falseVariables, __typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPFriendshipAcceptInvitationSuccess = AcceptInvitationSuccess.fromJson(reader,
                        customScalarAdapters)
            }
            // The tests are independent if blocks rather than an else chain, so the order of these
            // blocks does not change which fragments are filled.
            if(possibleTypes(
                    "NGPFriendship_InvitationNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPFriendshipInvitationNotFoundError = InvitationNotFoundError.fromJson(reader,
                        customScalarAdapters)
            }
            if(possibleTypes(
                    "NGPFriendship_AcceptInvitationError").evaluate(customScalarAdapters.falseVariables, __typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPFriendshipAcceptInvitationError = AcceptInvitationError.fromJson(reader,
                        customScalarAdapters)
            }
            if(possibleTypes(
                    "NGPFriendship_CurrentPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables,
                    __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPFriendshipCurrentPlayerFriendshipLimitError = CurrentLimitError.fromJson(reader,
                        customScalarAdapters)
            }
            if(possibleTypes(
                    "NGPFriendship_AssociatedPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables,
                    __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPFriendshipAssociatedPlayerFriendshipLimitError =
                        AssociatedLimitError.fromJson(reader, customScalarAdapters)
            }
            // __typename is non-null here because checkNotNull above smart-casts it, so the model
            // always carries the type name even when no fragment matched.
            return AcceptInvitationOperation.NgpFriendshipAcceptInvitation(__typename, onNGPFriendshipAcceptInvitationSuccess,
            onNGPFriendshipInvitationNotFoundError, onNGPFriendshipAcceptInvitationError,
            onNGPFriendshipCurrentPlayerFriendshipLimitError, onNGPFriendshipAssociatedPlayerFriendshipLimitError)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AcceptInvitationOperation.NgpFriendshipAcceptInvitation
        ) {
            // __typename is written before any fragment fields, so a reader of this output can
            // find it in its first pass before rewinding.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null fragment writes nothing, so the output holds only __typename plus the fields
            // of the matched type, for example __typename and description for an error type.
            if(value.onAcceptInvitationSuccess != null) {
                AcceptInvitationSuccess.toJson(writer, customScalarAdapters,
                        value.onAcceptInvitationSuccess)
            }
            if(value.onInvitationNotFoundError != null) {
                InvitationNotFoundError.toJson(writer, customScalarAdapters,
                        value.onInvitationNotFoundError)
            }
            if(value.onAcceptInvitationError != null) {
                AcceptInvitationError.toJson(writer, customScalarAdapters,
                        value.onAcceptInvitationError)
            }
            if(value.onCurrentPlayerFriendshipLimitError != null) {
                CurrentLimitError.toJson(writer, customScalarAdapters,
                        value.onCurrentPlayerFriendshipLimitError)
            }
            if(value.onAssociatedPlayerFriendshipLimitError != null) {
                AssociatedLimitError.toJson(writer, customScalarAdapters,
                        value.onAssociatedPlayerFriendshipLimitError)
            }
        }

    }

    /**
     * The senderId key is optional: an absent key and a JSON null both yield a model whose
     * senderId is null, and neither case fails.
     */
    object AcceptInvitationSuccess:Adapter<AcceptInvitationOperation.OnNGPFriendshipAcceptInvitationSuccess> {
        @JvmField val names=listOf("senderId")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AcceptInvitationOperation.OnNGPFriendshipAcceptInvitationSuccess {
            var senderId: String? = null
            while(true) {
                when(reader.selectName(names)) {
                    0 -> senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AcceptInvitationOperation.OnNGPFriendshipAcceptInvitationSuccess(senderId)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AcceptInvitationOperation.OnNGPFriendshipAcceptInvitationSuccess
        ) {
            // The key is always written, as JSON null when the value is null, so reading this
            // output back gives the same model.
            writer.name("senderId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
        }
    }

    /**
     * One optional description is read and written under the same key, and an absent key leaves it
     * null instead of throwing.
     */
    object InvitationNotFoundError:Adapter<AcceptInvitationOperation.OnNGPFriendshipInvitationNotFoundError> {
        @JvmField val names=listOf("description")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationOperation.OnNGPFriendshipInvitationNotFoundError {
            var description: String? = null
            while(true) {
                when(reader.selectName(names)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AcceptInvitationOperation.OnNGPFriendshipInvitationNotFoundError(description)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AcceptInvitationOperation.OnNGPFriendshipInvitationNotFoundError
        ) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Chosen when __typename is NGPFriendship_AcceptInvitationError, and it reads the same single
     * description field as the other error adapters.
     */
    object AcceptInvitationError:Adapter<AcceptInvitationOperation.OnNGPFriendshipAcceptInvitationError> {
        @JvmField val names=listOf("description")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationOperation.OnNGPFriendshipAcceptInvitationError {
            var description: String? = null
            while(true) {
                when(reader.selectName(names)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AcceptInvitationOperation.OnNGPFriendshipAcceptInvitationError(description)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AcceptInvitationOperation.OnNGPFriendshipAcceptInvitationError
        ) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Chosen for NGPFriendship_CurrentPlayerFriendshipLimitError, and as with the other error
     * adapters a missing description is not an error.
     */
    object CurrentLimitError:Adapter<AcceptInvitationOperation.OnNGPFriendshipCurrentPlayerFriendshipLimitError> {
        @JvmField val names=listOf("description")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationOperation.OnNGPFriendshipCurrentPlayerFriendshipLimitError {
            var description: String? = null
            while(true) {
                when(reader.selectName(names)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AcceptInvitationOperation.OnNGPFriendshipCurrentPlayerFriendshipLimitError(description)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AcceptInvitationOperation.OnNGPFriendshipCurrentPlayerFriendshipLimitError
        ) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Chosen by the last type test in AcceptInvitationResult, for
     * NGPFriendship_AssociatedPlayerFriendshipLimitError.
     */
    object AssociatedLimitError:Adapter<AcceptInvitationOperation.OnNGPFriendshipAssociatedPlayerFriendshipLimitError> {
        @JvmField val names=listOf("description")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationOperation.OnNGPFriendshipAssociatedPlayerFriendshipLimitError {
            var description: String? = null
            while(true) {
                when(reader.selectName(names)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AcceptInvitationOperation.OnNGPFriendshipAssociatedPlayerFriendshipLimitError(description)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AcceptInvitationOperation.OnNGPFriendshipAssociatedPlayerFriendshipLimitError
        ) {
            // As in the other fragment adapters, the description key is written even when its
            // value is null.
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
