/*
 * Window helpers for the SDK's dialogs.
 */
package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.View

/** Hides the system bars behind the dialog, as the game behind it does. */
@Suppress("DEPRECATION")
fun Dialog.makeFullscreen() {
    window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}
