/*
 * Defines a GraphQL mutation, named NgpFriendshipAcceptInvitation in its query text, that takes
 * one TestAllocations value as its input variable and models the typed reply. Apollo reads
 * document(), name() and id() to describe the operation, writes the variable through
 * serializeVariables(), and parses the reply with adapter() into Data. Data holds a single
 * NgpFriendshipAcceptInvitation, whose __typename names which of five inline-fragment objects
 * carries the outcome: the success fragment or one of four error fragments. Every nested class is
 * an immutable value holder with field-by-field equality and hashing.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcceptInvitationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.FriendshipAcceptInvitationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.TestAllocations

/**
 * Equality and hashing depend only on input, so two mutations with equal input values are
 * interchangeable as map keys.
 */
class Utilities(val input: TestAllocations) : Mutation<Utilities.Data> {
    /**
     * Returns the same fixed identifier for every instance, whatever the input.
     */
    override fun id(): String = "8f996549-3032-4f2f-b8c3-37a8163317e8"

    override fun document(): String = getDocument()

    /**
     * Must match the operation name written inside getDocument's text.
     */
    override fun name(): String = "NgpFriendshipAcceptInvitation"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Variable writing is handed to CpuMetricsCollectorInitializer.writeVariables along with
        // this mutation; withDefaultValues is not passed on, so it has no effect here.
        CpuMetricsCollectorInitializer.writeVariables(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps the Data adapter so that the response root is read as a whole JSON object.
     */
    override fun adapter(): Adapter<Data> = AcceptInvitationResponseAdapter.AcceptInvitation.obj()

    /**
     * The root field is named "data", typed by MaturityLevel.Companion.skipPast, and takes its
     * selections from FriendshipAcceptInvitationSelections.root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MaturityLevel.Companion.skipPast())
        .selections(FriendshipAcceptInvitationSelections.root())
        .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Utilities) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int = input.hashCode()

    /**
     * Prints the GraphQL operation name with a Mutation suffix, not the Kotlin class name.
     */
    override fun toString(): String = "NgpFriendshipAcceptInvitationMutation(input=$input)"

    /**
     * Result holder. The five on... fields mirror the inline fragments in getDocument; a fragment
     * receives fields only when its type matches __typename, so all five are nullable.
     */
    class NgpFriendshipAcceptInvitation(
        val __typename: String,
        val onAcceptInvitationSuccess: OnNGPFriendshipAcceptInvitationSuccess?,
        val onInvitationNotFoundError: OnNGPFriendshipInvitationNotFoundError?,
        val onAcceptInvitationError: OnNGPFriendshipAcceptInvitationError?,
        val onCurrentPlayerFriendshipLimitError: OnNGPFriendshipCurrentPlayerFriendshipLimitError?,
        val onAssociatedPlayerFriendshipLimitError: OnNGPFriendshipAssociatedPlayerFriendshipLimitError?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpFriendshipAcceptInvitation) return false

            if (__typename != other.__typename) return false
            if (onAcceptInvitationSuccess != other.onAcceptInvitationSuccess) return false
            if (onInvitationNotFoundError != other.onInvitationNotFoundError) return false
            if (onAcceptInvitationError != other.onAcceptInvitationError) return false
            if (onCurrentPlayerFriendshipLimitError != other.onCurrentPlayerFriendshipLimitError) return false
            if (onAssociatedPlayerFriendshipLimitError != other.onAssociatedPlayerFriendshipLimitError) return false

            return true
        }

        /**
         * Each null fragment adds 0 before the next multiply by 31, so a value with only
         * __typename set hashes to 31 to the fifth, 28629151, times __typename.hashCode(),
         * wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onAcceptInvitationSuccess?.hashCode() ?: 0)
            result = 31 * result + (onInvitationNotFoundError?.hashCode() ?: 0)
            result = 31 * result + (onAcceptInvitationError?.hashCode() ?: 0)
            result = 31 * result + (onCurrentPlayerFriendshipLimitError?.hashCode() ?: 0)
            result = 31 * result + (onAssociatedPlayerFriendshipLimitError?.hashCode() ?: 0)
            return result
        }

        /**
         * Labels use the GraphQL field and type names, with underscores, not the Kotlin property
         * names.
         */
        override fun toString(): String = "NgpFriendship_acceptInvitation(" +
            "__typename=$__typename, onNGPFriendship_AcceptInvitationSuccess=$onAcceptInvitationSuccess, " +
            "onNGPFriendship_InvitationNotFoundError=$onInvitationNotFoundError, " +
            "onNGPFriendship_AcceptInvitationError=$onAcceptInvitationError, " +
            "onNGPFriendship_CurrentPlayerFriendshipLimitError=$onCurrentPlayerFriendshipLimitError, " +
            "onNGPFriendship_AssociatedPlayerFriendshipLimitError=$onAssociatedPlayerFriendshipLimitError" +
            ")"
    }

    /**
     * The success fragment selects only senderId, which may be null; a null senderId hashes to 0.
     */
    class OnNGPFriendshipAcceptInvitationSuccess(
        val senderId: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPFriendshipAcceptInvitationSuccess) return false

            if (senderId != other.senderId) return false

            return true
        }

        override fun hashCode(): Int = senderId?.hashCode() ?: 0

        override fun toString(): String = "OnNGPFriendship_AcceptInvitationSuccess(senderId=$senderId)"
    }

    /**
     * Each error fragment carries only an optional description, so the outcome kind is known from
     * the class or __typename, never from the text.
     */
    class OnNGPFriendshipInvitationNotFoundError(
        val description: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPFriendshipInvitationNotFoundError) return false

            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int = description?.hashCode() ?: 0

        override fun toString(): String = "OnNGPFriendship_InvitationNotFoundError(description=$description)"
    }

    /**
     * Equal descriptions in two different error classes still compare unequal, because equals
     * first checks the exact class.
     */
    class OnNGPFriendshipAcceptInvitationError(
        val description: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPFriendshipAcceptInvitationError) return false

            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int = description?.hashCode() ?: 0

        override fun toString(): String = "OnNGPFriendship_AcceptInvitationError(description=$description)"
    }

    /**
     * A null description hashes to 0, the same as an empty-field instance of any other error class
     * here.
     */
    class OnNGPFriendshipCurrentPlayerFriendshipLimitError(
        val description: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPFriendshipCurrentPlayerFriendshipLimitError) return false

            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int = description?.hashCode() ?: 0

        override fun toString(): String = "OnNGPFriendship_CurrentPlayerFriendshipLimitError(description=$description)"
    }

    /**
     * Has the same single field as the other error fragments; it is kept apart only by its type.
     */
    class OnNGPFriendshipAssociatedPlayerFriendshipLimitError(
        val description: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPFriendshipAssociatedPlayerFriendshipLimitError) return false

            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int = description?.hashCode() ?: 0

        override fun toString(): String = "OnNGPFriendship_AssociatedPlayerFriendshipLimitError(description=$description)"
    }

    /**
     * Unlike a list result, the field is non-null, so a Data always wraps exactly one result
     * object.
     */
    class Data(val ngpFriendshipAcceptInvitation: NgpFriendshipAcceptInvitation) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpFriendshipAcceptInvitation != other.ngpFriendshipAcceptInvitation) return false

            return true
        }

        override fun hashCode(): Int = ngpFriendshipAcceptInvitation.hashCode()

        override fun toString(): String = "Data(ngpFriendship_acceptInvitation=$ngpFriendshipAcceptInvitation)"
    }

    companion object {
        /**
         * $input is a single non-null NGPFriendship_AcceptInvitationInput; the selection asks for
         * __typename plus one inline fragment per outcome type, whose fields are the ones the
         * nested classes hold. Changing a selection here needs matching changes to those classes,
         * to the response adapter and to FriendshipAcceptInvitationSelections.
         */
        fun getDocument(): String {
            return "mutation NgpFriendshipAcceptInvitation(" +
                "\$input: NGPFriendship_AcceptInvitationInput!" +
                ") { ngpFriendship_acceptInvitation(input: \$input) { __typename " +
                "... on NGPFriendship_AcceptInvitationSuccess { senderId } " +
                "... on NGPFriendship_InvitationNotFoundError { description } " +
                "... on NGPFriendship_AcceptInvitationError { description } " +
                "... on NGPFriendship_CurrentPlayerFriendshipLimitError { description } " +
                "... on NGPFriendship_AssociatedPlayerFriendshipLimitError { description } } }"
        }
    }
}
