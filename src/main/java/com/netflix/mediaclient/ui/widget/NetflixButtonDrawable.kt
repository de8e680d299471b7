/*
 * Builds a button background as a ripple drawable from NetflixButtonAttributes: companion helpers
 * derive the ripple color, a filled rounded rectangle with an optional stroke, and a matching
 * rounded mask for the RippleDrawable constructor. With borderlessRipple set, content and mask are
 * both null, so the ripple is unbounded and no background is drawn.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.netflix.mediaclient.LogTag

/**
 * The helpers run before the instance exists, so they sit in the companion and receive attr
 * directly.
 */
internal class NetflixButtonDrawable(attr: NetflixButtonAttributes) : RippleDrawable(
  rippleColorStateList(attr),
  buttonBackground(attr),
  rippleMask(attr)
) {
  companion object : LogTag("NetflixButtonDrawable") {
    /**
     * @return the ColorStateList for the ripple color.
     */
    private fun rippleColorStateList(attr: NetflixButtonAttributes): ColorStateList {
      return ColorStateList.valueOf(attr.rippleColor)
    }

    /**
     * Provides the mask that is used to confine the ripple effect.
     * @return null if attr.borderlessRipple is true.
     */
    private fun rippleMask(attr: NetflixButtonAttributes): Drawable? {
      if (attr.borderlessRipple) {
        return null
      }
      val rippleMask = ShapeDrawable()
      val radius = attr.cornerRadius.toFloat()
      // Eight values form one x/y pair per corner, so a cornerRadius of 8 rounds all four corners
      // by 8.
      val radii = floatArrayOf(
        radius, radius, radius, radius, radius, radius, radius, radius
      )
      rippleMask.shape = RoundRectShape(radii, null, null)
      return rippleMask
    }

    /**
     * @return null if attr.borderlessRipple is true
     */
    private fun buttonBackground(attr: NetflixButtonAttributes): Drawable? {
      if (attr.borderlessRipple) {
        return null
      }
      val backgroundDrawable = GradientDrawable()
      // A stroke width of zero or less leaves the shape without a border.
      if (attr.strokeWidth > 0) {
        backgroundDrawable.setStroke(attr.strokeWidth, attr.strokeColor)
      }
      backgroundDrawable.setColor(attr.buttonColor)
      backgroundDrawable.cornerRadius = attr.cornerRadius.toFloat()
      return backgroundDrawable
    }
  }
}
