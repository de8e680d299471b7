/*
 * A screen that owns a render-navigation session: endSession(context, reason) ends it through
 * this interface.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

interface NavigationMetricsListener {
    fun startRenderNavigationLevelSession()

    fun endRenderNavigationLevelSession(reason: RenderCompletionReason)
}
