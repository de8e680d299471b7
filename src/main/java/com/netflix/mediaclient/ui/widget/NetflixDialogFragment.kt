/*
 * Base of the SDK's dialog screens. It is an AppCompat dialog fragment, so its dialog is a
 * ComponentDialog with its own back-press dispatcher, which the screens hook into. It also sizes a
 * dialog's window to a share of the screen width.
 */
package com.netflix.mediaclient.ui.widget

import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

abstract class NetflixDialogFragment : AppCompatDialogFragment() {

    fun setWidthPercent(percentage: Int, maxWidthDp: Int? = null) = setWidthPercent(this, percentage, maxWidthDp)

    /**
     * Sets the dialog window's width to percentage of the screen width, capped at maxWidthDp when
     * given; the height wraps the content. Without a dialog window nothing changes.
     */
    fun setWidthPercent(fragment: DialogFragment, percentage: Int, maxWidthDp: Int? = null) {
        val metrics = fragment.resources.displayMetrics
        var width = metrics.widthPixels * percentage / 100
        if (maxWidthDp != null) {
            width = minOf(width, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxWidthDp.toFloat(), metrics).toInt())
        }
        fragment.dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
