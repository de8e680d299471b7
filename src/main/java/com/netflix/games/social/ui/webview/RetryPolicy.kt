/*
 * How long the social web view waits before another setup attempt, by the kind of error.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.error.ErrorSource

object RetryPolicy {
    fun retryDelay(reason: ErrorSource): Long = timeoutMillis(reason)
}
