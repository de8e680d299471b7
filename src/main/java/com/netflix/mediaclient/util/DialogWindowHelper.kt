/*
 * Shows an SDK dialog over the game without bringing back the system bars the game hides: the
 * window takes no focus while it is made fullscreen, then takes focus again.
 */
package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

object DialogWindowHelper {
    @JvmStatic
    fun showDialog(dialog: Dialog) {
        dialog.window?.setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE)
        dialog.show()
        dialog.makeFullscreen()
        dialog.window?.clearFlags(FLAG_NOT_FOCUSABLE)
    }
}
