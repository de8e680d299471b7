/*
 * Saves a view's current padding and margins in one value so they can be restored later. fromView
 * reads padding directly from the view and reads each margin from its layout params.
 */
package com.netflix.mediaclient.util

import android.view.View
import android.view.ViewGroup

/**
 * This data class is used to stash the following layout parameters of a view:
 * - padding
 * - margins (0 when the layout params carry no margins)
 */
data class BaseBounds(
    val paddingTop: Int,
    val paddingBottom: Int,
    val paddingLeft: Int,
    val paddingRight: Int,

    val marginTop: Int,
    val marginBottom: Int,
    val marginLeft: Int,
    val marginRight: Int
) {
    companion object {
        fun forView(view: View): BaseBounds = fromView(view)

        fun fromView(view: View): BaseBounds {
            return BaseBounds(
                //get padding
                view.paddingTop,
                view.paddingBottom,
                view.paddingLeft,
                view.paddingRight,
                // get margins
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            )
        }
    }
}
