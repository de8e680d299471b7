/*
 * Models an alert as GraphQL fragment data: an optional title, message, error code and two
 * optional actions. The title, the message and each action label wrap a type name and
 * LocalizedStringFields. Every class compares, hashes and prints by value, so two alerts built
 * from identical responses are equal. Nested wrappers with the same shape are still distinct
 * types, and equals checks the exact class. A Title never equals a Message, and a Label never
 * equals a Label1, even when their contents are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class AlertFields(
    val title: Title?,
    val message: Message?,
    val errorCode: String?,
    val dismissAction: DismissAction?,
    val secondaryAction: SecondaryAction?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertFields) return false
        // Kotlin's != on nullable references is null-aware, so two alerts that both lack a title
        // pass this check. Only a null title against a non-null one fails it.
        if (title != other.title) return false
        if (message != other.message) return false
        if (errorCode != other.errorCode) return false
        if (dismissAction != other.dismissAction) return false
        if (secondaryAction != other.secondaryAction) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0. With only errorCode present and hashing to 5, the steps give
        // 0, 0, 5, then 31*5 = 155, then 31*155 = 4805. An alert with every field null hashes to
        // 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (dismissAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AlertFields(title=$title, message=$message, errorCode=$errorCode, dismissAction=$dismissAction, secondaryAction=$secondaryAction)"
    }

    class Title(
        val __typename: String,
        val localizedStringFields: LocalizedStringFields
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Title) return false
            if (__typename != other.__typename) return false
            if (localizedStringFields != other.localizedStringFields) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // The result depends on the order of the fields, so swapping these two lines changes
            // every Title hash.
            result = 31 * result + localizedStringFields.hashCode()
            return result
        }

        override fun toString(): String {
            return "Title(__typename=$__typename, localizedStringFields=$localizedStringFields)"
        }
    }

    class Message(
        val __typename: String,
        val localizedStringFields: LocalizedStringFields
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false
            if (__typename != other.__typename) return false
            if (localizedStringFields != other.localizedStringFields) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + localizedStringFields.hashCode()
            return result
        }

        override fun toString(): String {
            return "Message(__typename=$__typename, localizedStringFields=$localizedStringFields)"
        }
    }

    /**
     * Wraps an optional Label. A dismiss action without a label is still an object, so it does not
     * equal an alert whose dismissAction is null.
     */
    class DismissAction(
        val label: Label?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DismissAction) return false
            if (label != other.label) return false
            return true
        }

        override fun hashCode(): Int {
            // An unlabelled action hashes to 0, the same contribution as an absent field in
            // AlertFields.hashCode. Equals still tells the two cases apart.
            return label?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "DismissAction(label=$label)"
        }
    }

    class Label(
        val __typename: String,
        val localizedStringFields: LocalizedStringFields
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Label) return false
            if (__typename != other.__typename) return false
            if (localizedStringFields != other.localizedStringFields) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + localizedStringFields.hashCode()
            return result
        }

        override fun toString(): String {
            return "Label(__typename=$__typename, localizedStringFields=$localizedStringFields)"
        }
    }

    /**
     * Has the same shape as DismissAction but holds a Label1, so its label can never equal a
     * dismiss action's Label.
     */
    class SecondaryAction(
        val label: Label1?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SecondaryAction) return false
            if (label != other.label) return false
            return true
        }

        override fun hashCode(): Int {
            return label?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "SecondaryAction(label=$label)"
        }
    }

    /**
     * Has the same fields as Label, but toString prints the name Label1, so logs show which action
     * a label came from.
     */
    class Label1(
        val __typename: String,
        val localizedStringFields: LocalizedStringFields
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Label1) return false
            if (__typename != other.__typename) return false
            if (localizedStringFields != other.localizedStringFields) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + localizedStringFields.hashCode()
            return result
        }

        override fun toString(): String {
            return "Label1(__typename=$__typename, localizedStringFields=$localizedStringFields)"
        }
    }
}
