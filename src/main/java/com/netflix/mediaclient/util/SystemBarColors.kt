/*
 * Colours the SDK's screens give the system bars.
 */
package com.netflix.mediaclient.util

import android.graphics.Color

object SystemBarColors {
    /** The navigation bar stays black under the SDK's dark screens. */
    @JvmStatic
    fun navigationBarColor(): Int = Color.BLACK
}
