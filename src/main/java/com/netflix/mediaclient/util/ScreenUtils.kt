/*
 * The size of the screen an activity shows on, in pixels, as the popups place themselves by it.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.graphics.Rect

object ScreenUtils {
    /** The screen as a rectangle from the top-left corner, in the activity's display metrics. */
    @JvmStatic
    fun getScreenRect(activity: Activity): Rect {
        val metrics = activity.resources.displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun getScreenWidth(activity: Activity): Int = getScreenRect(activity).width()
}
