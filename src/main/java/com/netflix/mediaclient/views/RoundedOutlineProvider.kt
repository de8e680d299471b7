/*
 * Outlines the padded area of a view as a rounded rectangle with corner radius offset, and can
 * move the top edge up or the bottom edge down by that same offset.
 */
package com.netflix.mediaclient.views

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(
    private val canGrowUp: Boolean,
    private val offset: Int,
    private val canGrowDown: Boolean
) :
    ViewOutlineProvider() {

    val bounds = Rect()

    override fun getOutline(view: View, outline: Outline) {

        val height = view.measuredHeight - view.paddingBottom
        // With paddingTop 0 and offset 8, growing up puts the top at -8.
        bounds.top = if (canGrowUp) view.paddingTop - offset else view.paddingTop
        bounds.left = view.paddingLeft
        bounds.right = view.measuredWidth - view.paddingRight
        bounds.bottom = if (canGrowDown) height + offset else height

        outline.setRoundRect(bounds, offset.toFloat())
    }
}
