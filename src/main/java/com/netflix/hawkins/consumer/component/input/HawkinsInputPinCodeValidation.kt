/*
 * The validation state of a pin-code style input: nothing judged yet, an invalid entry with the
 * message to show under the field, or a valid entry.
 */
package com.netflix.hawkins.consumer.component.input

sealed class HawkinsInputPinCodeValidation {
    /** No complete entry has been judged yet; the field shows no message. */
    object CompositeMetrics : HawkinsInputPinCodeValidation()

    data class Invalid(val message: String) : HawkinsInputPinCodeValidation()

    data class Valid(val message: String) : HawkinsInputPinCodeValidation()

    companion object {
        /** An invalid entry, with the message to show. */
        fun invalid(message: String): HawkinsInputPinCodeValidation = Invalid(message)

        /** A valid entry, with an optional message. */
        fun valid(message: String): HawkinsInputPinCodeValidation = Valid(message)
    }
}
