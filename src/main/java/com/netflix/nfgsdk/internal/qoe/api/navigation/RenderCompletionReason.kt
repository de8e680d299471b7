/*
 * How a screen's render-navigation session ended; picks the outcome RenderNavigationTracker reports.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

enum class RenderCompletionReason {
    Success,
    Canceled,
    Failed,
}
