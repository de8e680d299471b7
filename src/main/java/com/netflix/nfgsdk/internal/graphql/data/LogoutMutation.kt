package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LogoutMutationAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LogoutMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Logout operation with no variables. The adapter and the selections must match the fields named
 * in document(), since responses are read through them.
 */
class LogoutMutation : Mutation<LogoutMutation.Data> {
    /**
     * ngpLogout is nullable, so a response where the field comes back null still parses. hashCode
     * then yields 0 through Kotlin's nullable hashCode.
     */
    class Data(
        val ngpLogout: NgpLogout?
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (ngpLogout != other.ngpLogout) return false

            return true
        }

        override fun hashCode(): Int = ngpLogout.hashCode()

        override fun toString() = "Data(ngpLogout=$ngpLogout)"
    }



    class OnNGPLogoutSuccess(
        private val __typename: String,
        private val message: String
    ) {
        fun typename() = this.__typename

        fun message() = this.message

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPLogoutSuccess) return false
            if (__typename != other.__typename) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString() = "OnNGPLogoutSuccess(__typename=$__typename, message=$message)"
    }

    class OnNGPLogoutFailure(
        private val __typename: String,
        private val reason: String
    ) {
        fun typename() = this.__typename

        fun reason() = this.reason

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPLogoutFailure) return false
            if (__typename != other.__typename) return false
            if (reason != other.reason) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + reason.hashCode()
            return result
        }

        override fun toString() = "OnNGPLogoutFailure(__typename=$__typename, reason=$reason)"
    }

    /**
     * The document selects each inline fragment only on its own type, so one response fills at
     * most one of success() and failure(). Both stay null when __typename names neither type.
     */
    class NgpLogout(
        private val __typename: String,
        private val onNGPLogoutSuccess: OnNGPLogoutSuccess?,
        private val onNGPLogoutFailure: OnNGPLogoutFailure?
    ) {
        fun typename() = this.__typename

        fun success() = this.onNGPLogoutSuccess

        fun failure() = this.onNGPLogoutFailure

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpLogout) return false
            if (__typename != other.__typename) return false
            if (onNGPLogoutSuccess != other.onNGPLogoutSuccess) return false
            if (onNGPLogoutFailure != other.onNGPLogoutFailure) return false

            return true
        }

        /**
         * A null fragment hashes as 0, so with neither fragment set the result is
         * __typename.hashCode() * 961 (31 applied twice).
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + onNGPLogoutSuccess.hashCode()
            result = 31 * result + onNGPLogoutFailure.hashCode()
            return result
        }

        override fun toString() = "NgpLogout(__typename=$__typename, onNGPLogoutSuccess=$onNGPLogoutSuccess, onNGPLogoutFailure=$onNGPLogoutFailure)"
    }

    /**
     * Identifies the exact operation text. It has to be regenerated whenever document() changes,
     * or the two no longer describe the same operation.
     */
    override fun id(): String = "f23243d79a8444fc06071c549a0c0875f9baf819c7bac99d95944bc6c820b7dd"

    override fun document(): String = "mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }"

    override fun name(): String = "NgpLogout"

    /**
     * Left empty because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<Data> = LogoutMutationAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(LogoutMutationSelections.root).build()
}
