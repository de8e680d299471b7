/*
 * Resource helpers for the SDK's views: styles a compound-drawable icon (tint and square size).
 */
package com.netflix.mediaclient.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

object NetflixResourcesCompat {
    /** A tinted copy of [icon] bounded to [size] x [size] pixels (its own size when [size] is not positive). */
    @JvmStatic
    fun applyIconStyle(icon: Drawable?, color: ColorStateList?, size: Int): Drawable? {
        val styled = icon?.mutate() ?: return null
        if (color != null) styled.setTintList(color)
        if (size > 0) {
            styled.setBounds(0, 0, size, size)
        } else {
            styled.setBounds(0, 0, styled.intrinsicWidth, styled.intrinsicHeight)
        }
        return styled
    }
}
