/*
 * Prepares an activity that shows over the game: its window is transparent, so the game shows
 * around the activity's own content.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

object ActivityHelper {
    fun init(activity: Activity) {
        activity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
