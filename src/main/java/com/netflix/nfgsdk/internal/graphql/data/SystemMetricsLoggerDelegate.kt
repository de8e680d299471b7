/*
 * Defines a GraphQL mutation, named markAchievementsAsRead in its query text, that sends a list of
 * NetworkCallEvent values as its input variable and models the typed reply. The Apollo runtime
 * reads document(), name() and id() to describe the operation, calls serializeVariables() to write
 * the input list, and uses adapter() to parse the reply into Data. Data holds one
 * NgpAchievementUnlockedMarkAsRead per result, and each of those has the inline-fragment object
 * named by the __typename the server returned. Every nested class is an immutable value holder
 * with field-by-field equality and hashing.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CpuMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.adapter.AchievementAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.UnlockedMarkAsReadSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkCallEvent

/**
 * Two mutations built from equal input lists are equal and hash the same, since input is the only
 * field compared.
 */
class SystemMetricsLoggerDelegate(val input: List<NetworkCallEvent>) : Mutation<SystemMetricsLoggerDelegate.Data> {
    /**
     * Returns the same fixed identifier for every instance, whatever the input.
     */
    override fun id(): String = "37ce7b0a-9a4d-4566-bb9d-cd107517ad39"

    /**
     * Delegates to the companion's getDocument, so the query text can also be read without
     * building an instance.
     */
    override fun document(): String = getDocument()

    /**
     * Must match the operation name written inside getDocument's text.
     */
    override fun name(): String = "markAchievementsAsRead"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Variable writing is handed to CpuMetricsCollector.writeVariables along with this
        // mutation; withDefaultValues is not passed on, so it has no effect here.
        CpuMetricsCollector.writeVariables(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps the Data adapter so that the response root is read as a whole JSON object.
     */
    override fun adapter(): Adapter<Data> = AchievementAdapters.UnlockedMarkAsReadAdapter.obj()

    /**
     * The root field is named "data", typed by MaturityLevel.Companion.skipPast, and takes its
     * selections from UnlockedMarkAsReadSelections.root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MaturityLevel.Companion.skipPast())
        .selections(UnlockedMarkAsReadSelections.root())
        .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemMetricsLoggerDelegate) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "MarkAchievementsAsReadMutation(input=$input)"

    /**
     * One entry of the result list. The three on... fields mirror the inline fragments in
     * getDocument; a fragment receives fields only when its type matches __typename, so all three
     * are nullable.
     */
    class NgpAchievementUnlockedMarkAsRead(
        val __typename: String,
        val onMarkAsReadSuccess: OnNGPAchievementMarkAsReadSuccess?,
        val onUnknownAchievementError: OnNGPAchievementUnknownAchievementError?,
        val onAchievementLockedError: OnNGPAchievementAchievementLockedError?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpAchievementUnlockedMarkAsRead) return false

            if (__typename != other.__typename) return false
            if (onMarkAsReadSuccess != other.onMarkAsReadSuccess) return false
            if (onUnknownAchievementError != other.onUnknownAchievementError) return false
            if (onAchievementLockedError != other.onAchievementLockedError) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier scheme with 0 for a null fragment, so an entry with only
         * __typename set hashes to 31*31*31 times __typename.hashCode(), that is 29791 times it,
         * wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onMarkAsReadSuccess?.hashCode() ?: 0)
            result = 31 * result + (onUnknownAchievementError?.hashCode() ?: 0)
            result = 31 * result + (onAchievementLockedError?.hashCode() ?: 0)
            return result
        }

        /**
         * Labels use the GraphQL field and type names, with underscores, not the Kotlin property
         * names.
         */
        override fun toString(): String = "NgpAchievement_unlockedMarkAsRead(" +
            "__typename=$__typename, onNGPAchievement_MarkAsReadSuccess=$onMarkAsReadSuccess, " +
            "onNGPAchievement_UnknownAchievementError=$onUnknownAchievementError, " +
            "onNGPAchievement_AchievementLockedError=$onAchievementLockedError" +
            ")"
    }

    /**
     * readAt is typed Any, so its equality and hash depend on the runtime class of the object the
     * response adapter produced.
     */
    class OnNGPAchievementMarkAsReadSuccess(
        val achievementName: String,
        val idempotentKey: String,
        val readAt: Any,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPAchievementMarkAsReadSuccess) return false

            if (achievementName != other.achievementName) return false
            if (idempotentKey != other.idempotentKey) return false
            if (readAt != other.readAt) return false

            return true
        }

        override fun hashCode(): Int {
            var result = achievementName.hashCode()
            result = 31 * result + idempotentKey.hashCode()
            result = 31 * result + readAt.hashCode()
            return result
        }

        override fun toString(): String = "OnNGPAchievement_MarkAsReadSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, readAt=$readAt)"
    }

    /**
     * message is nullable and adds 0 to hashCode when absent.
     */
    class OnNGPAchievementUnknownAchievementError(
        val achievementName: String,
        val message: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPAchievementUnknownAchievementError) return false

            if (achievementName != other.achievementName) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = achievementName.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
    }

    /**
     * Has the same fields as the unknown-achievement error, but it is a separate class, so an
     * instance never equals one of that class even when every field matches.
     */
    class OnNGPAchievementAchievementLockedError(
        val achievementName: String,
        val message: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPAchievementAchievementLockedError) return false

            if (achievementName != other.achievementName) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = achievementName.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "OnNGPAchievement_AchievementLockedError(achievementName=$achievementName, message=$message)"
    }

    /**
     * List equality compares elements in order, so the same results in a different order make
     * unequal Data.
     */
    class Data(val ngpAchievementUnlockedMarkAsRead: List<NgpAchievementUnlockedMarkAsRead>) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpAchievementUnlockedMarkAsRead != other.ngpAchievementUnlockedMarkAsRead) return false

            return true
        }

        override fun hashCode(): Int = ngpAchievementUnlockedMarkAsRead.hashCode()

        override fun toString(): String = "Data(ngpAchievement_unlockedMarkAsRead=$ngpAchievementUnlockedMarkAsRead)"
    }

    companion object {
        /**
         * $input is a non-null list of non-null NGPAchievement_MarkAsReadInput items; the
         * selection asks for __typename plus one inline fragment per result type, whose fields are
         * the ones the nested classes hold. Changing a selection here needs matching changes to
         * those classes, to the response adapter and to the root selections.
         */
        fun getDocument(): String {
            return "mutation markAchievementsAsRead(" +
                "\$input: [NGPAchievement_MarkAsReadInput!]!" +
                ") { ngpAchievement_unlockedMarkAsRead(input: \$input) { __typename ... on NGPAchievement_MarkAsReadSuccess " +
                "{ achievementName idempotentKey readAt } " +
                "... on NGPAchievement_UnknownAchievementError { achievementName message } " +
                "... on NGPAchievement_AchievementLockedError { achievementName message } } }"
        }
    }
}
