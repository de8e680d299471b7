/*
 * The look of a NetflixTextButton: stroke, fill, text and icon colours (each by state), ripple,
 * corner radius, stroke width and icon size. Read from a layout's attributes or from a style.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.netflix.nfgsdk.R

/**
 * The defaults are a transparent stroke and fill (colour 0), white text and icons, the RIPPLE
 * colour, and zero corner radius, stroke width and icon size, so a plain instance draws no visible
 * button body.
 */
data class NetflixButtonAttributes(
    val strokeColor: ColorStateList = ColorStateList.valueOf(0),
    val buttonColor: ColorStateList = ColorStateList.valueOf(0),
    val textColor: ColorStateList = ColorStateList.valueOf(WHITE),
    val iconColor: ColorStateList = ColorStateList.valueOf(WHITE),
    val rippleColor: Int = RIPPLE,
    val cornerRadius: Int = 0,
    val strokeWidth: Int = 0,
    val iconSize: Int = 0,
    val iconCentered: Boolean = false,
    val borderlessRipple: Boolean = false,
) {
    companion object {
        private const val WHITE = 0xFFFFFFFF.toInt()
        private const val RIPPLE = 0x4DFFFFFF
        private const val DISABLED = 0xFF6D6D6D.toInt()
        private const val PRESSED = 0xFF99161D.toInt()

        /** The button's own colours: the brand fill, darker when pressed and grey when disabled. */
        @JvmStatic
        fun fromAttributeSet(context: Context, attributeSet: AttributeSet?): NetflixButtonAttributes {
            // With no attribute set, textColor stays null and standard falls back to white. The
            // typed array is recycled in finally even if reading it throws.
            val textColor = attributeSet?.let {
                val a = context.obtainStyledAttributes(it, intArrayOf(android.R.attr.textColor))
                // Index 0 is the only attribute requested, textColor. The result is null when the
                // layout does not set it.
                try { a.getColorStateList(0) } finally { a.recycle() }
            }
            return standard(context, textColor)
        }

        @JvmStatic
        fun fromStyle(context: Context, @StyleRes style: Int): NetflixButtonAttributes {
            // Only the style resource is read here, not any layout attributes or theme defaults
            // beyond what obtainStyledAttributes resolves for that style.
            val a = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.textColor))
            val textColor = try { a.getColorStateList(0) } finally { a.recycle() }
            return standard(context, textColor)
        }

        private fun standard(context: Context, textColor: ColorStateList?): NetflixButtonAttributes {
            val brand = ContextCompat.getColor(context, R.color.netflix_button_background)
            // A ColorStateList uses the first state set that matches. The negative state_enabled
            // matches a disabled view, so a disabled pressed button is grey. The empty set matches
            // every state, so it must stay last, or every state would get the brand colour.
            val fill = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(),
                ),
                intArrayOf(DISABLED, PRESSED, brand),
            )
            // Sizes are given in dp, multiplied by density and truncated to whole pixels. For
            // example, at density 2.75 the corner radius is 11 px and the icon is 66 px. Stroke,
            // ripple and stroke width keep their defaults.
            val density = context.resources.displayMetrics.density
            return NetflixButtonAttributes(
                buttonColor = fill,
                textColor = textColor ?: ColorStateList.valueOf(WHITE),
                cornerRadius = (4 * density).toInt(),
                iconSize = (24 * density).toInt(),
            )
        }
    }
}
