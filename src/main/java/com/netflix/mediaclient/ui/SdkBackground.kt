/*
 * Gives an SDK activity's window the SDK screens' background colour, the one their layouts and
 * NetflixContainerWithSDKBackground use.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import com.netflix.nfgsdk.R

fun setSDKBackground(activity: Activity) {
    activity.window.setBackgroundDrawableResource(R.color.hawkins_surface_background_color_dark_darktheme)
}
