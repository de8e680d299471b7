/*
 * Window helpers the SDK's overlays use: the top inset that keeps a popup below the status bar
 * and any display cutout, and the host app's icon.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object ConnectionState {
    /** 0 while the window has no insets yet. */
    @JvmStatic
    fun getTopInset(activity: Activity): Int {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return 0
        return insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).top
    }

    @JvmStatic
    fun loadIcon(context: Context): Drawable = context.packageManager.getApplicationIcon(context.applicationInfo)
}
