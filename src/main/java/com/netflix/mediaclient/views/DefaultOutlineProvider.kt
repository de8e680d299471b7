/*
 * Outlines a view as a rounded rectangle inside its padding, with a corner radius of half the
 * rectangle's height, so a rectangle 40px tall gets radius 20 and pill-shaped ends.
 */
package com.netflix.mediaclient.views

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class DefaultOutlineProvider : ViewOutlineProvider() {
    val rect = Rect()
    override fun getOutline(view: View, outline: Outline) {
        rect.apply {
            top = view.paddingTop
            left = view.paddingLeft
            right = view.measuredWidth - view.paddingRight
            bottom = view.measuredHeight - view.paddingBottom
        }
        outline.setRoundRect(rect, (rect.height() + rect.height()) / 4f)
    }
}
