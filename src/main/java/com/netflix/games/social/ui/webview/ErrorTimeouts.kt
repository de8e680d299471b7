/*
 * Maps each ErrorType to a millisecond duration. The when has no else branch, so a new ErrorType
 * stops compilation until it gets a branch.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.error.ErrorType

/**
 * Returns a duration in milliseconds for the given [ErrorType].
 */
fun timeoutMillis(errorType: ErrorType): Long = when (errorType) {
    ErrorType.INIT -> 500
    ErrorType.NETWORK -> 1500
    ErrorType.BRIDGE -> 500
}
