/*
 * Draws one optional Drawable as a layer of a NetflixImageView, keeping the host view's tint,
 * state, hotspot, layout direction and callbacks in step with whichever drawable is current.
 * Setting the drawable or re-measuring marks the bounds dirty, and the next draw fits them to the
 * view (or its padded area) using gravity. The host view forwards its drawable events here through
 * the Layer overrides.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import com.netflix.mediaclient.LogTag

class DrawableLayer(private val view: View, private val fillParent: Boolean = true) : NetflixImageView.Layer {
    private var boundsDirty = true
    private val bounds = Rect()
    private val resolvedBounds = Rect()

    init {
        view.layoutDirection
    }

    var drawable: Drawable? = null
        set(value) {
            if (field != value) {
                // Detaching the old drawable stops it from invalidating or scheduling animation
                // frames on the view once it is replaced.
                field?.let { old ->
                    old.callback = null
                    view.unscheduleDrawable(old)
                }

                field = value
                // A newly set drawable takes the tint and mode already stored here, so tints can
                // be set before or after the drawable.
                field?.setTintList(tintList)
                field?.setTintMode(tintMode)
                field?.callback = view
                if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
                    field?.setLayoutDirection(view.layoutDirection)
                }
                // Brings a stateful drawable up to the view's current pressed, focused and other
                // states right away.
                drawableStateChanged()

                boundsDirty = true
                view.requestLayout()
            }
        }

    var tintList: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                drawable?.setTintList(value)
            }
        }

    var tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
        set(value) {
            if (value != field) {
                field = value
                drawable?.setTintMode(value)
            }
        }

    var gravity: Int = 0x77
        set(value) {
            if (field != value) {
                // Missing horizontal or vertical bits default to START and TOP. For example,
                // CENTER_VERTICAL alone becomes CENTER_VERTICAL or START.
                val fixedValue = if ((value and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                    value or Gravity.START
                } else {
                    value
                }

                field = if ((fixedValue and Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                    fixedValue or Gravity.TOP
                } else {
                    fixedValue
                }

                // Bounds are not marked dirty here, so a new gravity only applies once onMeasured
                // or a drawable change sets boundsDirty.
                if (drawable != null) {
                    view.requestLayout()
                }
            }
        }

    override fun draw(canvas: Canvas) {
        drawable?.let { d ->
            if (boundsDirty) {
                boundsDirty = false

                if (fillParent) {
                    bounds.set(0, 0, view.width, view.height)
                } else {
                    bounds.set(view.paddingLeft, view.paddingTop, view.width - view.paddingRight, view.height - view.paddingBottom)
                }

                // For example, a 200x100 view with fillParent, a 50x50 drawable and CENTER gravity
                // gives resolved bounds of (75, 25, 125, 75).
                Gravity.apply(gravity, d.intrinsicWidth, d.intrinsicHeight, bounds, resolvedBounds, view.layoutDirection)
                d.bounds = resolvedBounds
            }

            d.draw(canvas)
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        drawable?.setHotspot(x, y)
    }

    override fun drawableStateChanged() {
        drawable?.let { d ->
            if (d.isStateful) {
                d.setState(view.drawableState)
            }
        }
    }

    override fun getLayoutDirection(): Int {
        return if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
            drawable?.layoutDirection ?: view.layoutDirection
        } else {
            view.layoutDirection
        }
    }

    override fun setLayoutDirection(layoutDirection: Int) {
        if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
            drawable?.setLayoutDirection(layoutDirection)
        }
    }

    override fun jumpDrawablesToCurrentState() {
        drawable?.jumpToCurrentState()
    }

    override fun onMeasured(width: Int, height: Int) {
        boundsDirty = true
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // The identity check means the view accepts invalidations only from the current drawable,
        // not from one that was replaced.
        return who === drawable
    }

    companion object : LogTag(AspectRatioMeasure.decode(""))
}
