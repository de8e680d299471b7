/*
 * The size of an activity's window in dp, read from its configuration, and the composition local
 * that hands it to the composables below a screen's root.
 */
package com.netflix.window

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

data class ActivityWindowInfo(val widthDp: Int, val heightDp: Int) {
    /** A window wider than it is tall, such as a phone in landscape. */
    val isLandscape: Boolean get() = widthDp > heightDp

    companion object {
        fun from(activity: Activity): ActivityWindowInfo {
            val configuration = activity.resources.configuration
            return ActivityWindowInfo(configuration.screenWidthDp, configuration.screenHeightDp)
        }
    }
}

/** Null outside [ProvideActivityWindowInfo]. */
val LocalActivityWindowInfo = staticCompositionLocalOf<ActivityWindowInfo?> { null }

@Composable
fun ProvideActivityWindowInfo(windowInfo: ActivityWindowInfo, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActivityWindowInfo provides windowInfo, content = content)
}
