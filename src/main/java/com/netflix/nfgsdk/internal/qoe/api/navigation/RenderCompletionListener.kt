/*
 * Hears how a view's render ended (an image loaded, failed or was cancelled), so the screen can end
 * its render-navigation session with that reason.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

interface RenderCompletionListener {
    fun onRenderEnded(reason: RenderCompletionReason)
}
