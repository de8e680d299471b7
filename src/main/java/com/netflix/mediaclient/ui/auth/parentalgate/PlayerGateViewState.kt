/*
 * Holds the gate's input text, validation and failure count against a fixed limit.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation

data class PlayerGateViewState(
    val maximumGateFailures: Int,
    val birthYear: String,
    val validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.CompositeMetrics,
    val failedAttempts: Int = 0
) {
    /**
     * Goes negative if the failures pass the limit.
     */
    val remainingAttempts
        get() = maximumGateFailures - failedAttempts
}
