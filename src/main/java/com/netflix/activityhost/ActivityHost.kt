/*
 * The activity that hosts an SDK Compose screen, handed down the composition so that the screen's
 * composables reach it (LocalActivityHost) without holding it themselves.
 */
package com.netflix.activityhost

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

class ActivityHost private constructor(val activity: Activity) {
    companion object {
        fun from(activity: Activity): ActivityHost = ActivityHost(activity)
    }
}

val LocalActivityHost = staticCompositionLocalOf<ActivityHost?> { null }

@Composable
fun ProvideActivityHost(activityHost: ActivityHost, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActivityHost provides activityHost, content = content)
}
