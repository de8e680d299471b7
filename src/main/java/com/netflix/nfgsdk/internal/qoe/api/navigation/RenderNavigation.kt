@file:JvmName("RenderNavigation")

package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context
import com.netflix.mediaclient.ui.NetflixActivity

/**
 * Ends the render navigation level session of [context] if it is a [NetflixActivity].
 */
fun endSession(context: Context, endReason: RenderCompletionReason) {
  (context as? NetflixActivity)?.endRenderNavigationLevelSession(endReason)
}
