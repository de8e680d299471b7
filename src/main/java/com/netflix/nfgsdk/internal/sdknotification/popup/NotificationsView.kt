/*
 * Abstract base for floating notification cards. It themes its context with Material Components,
 * draws a rounded, stroked and elevated background, and provides slide-in and slide-out
 * animations. Subclasses change the fill and border by overriding the two color getters.
 * animationIn jumps to an optional start offset, shows the view and slides it back to zero
 * translation. animationOut slides it to an optional end offset and then hides it. Both cancel any
 * running animation first and share the view's single ViewPropertyAnimator.
 */
package com.netflix.nfgsdk.internal.sdknotification.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.netflix.nfgsdk.R

abstract class NotificationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    ContextThemeWrapper(context, R.style.Theme_MaterialComponents_NoActionBar),
    attrs,
    defStyleAttr
) {

    init {
        // 5dp is converted with the system display metrics and truncated to whole pixels, e.g.
        // density 2.75 gives 13.75, stored as 13f.
        translationZ = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            Resources.getSystem().displayMetrics
        ).toInt().toFloat()

        background = MaterialShapeDrawable(
            ShapeAppearanceModel().toBuilder()
                .setAllCorners(
                    CornerFamily.ROUNDED,
                    context.resources.getDimension(R.dimen.achievement_notification_corner_radius),
                )
                .build()
        ).apply {
            // These open getters run during construction, before subclass properties are
            // initialised, so overrides must not read subclass state.
            setTint(getBackgroundColor())
            // ALWAYS makes the drawable render its own compat shadow on every API level instead of
            // relying on platform elevation shadows.
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f, Resources.getSystem().displayMetrics
            ).toInt().toFloat()
            // The 1dp border is truncated to whole pixels, so a density of 0.75 yields a 0px
            // stroke.
            setStroke(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    Resources.getSystem().displayMetrics
                ).toInt().toFloat(),
                getBackgroundBorderColor()
            )
            setPaintStyle(Paint.Style.FILL_AND_STROKE)
        }
    }

    protected open fun getBackgroundColor(): Int =
        ContextCompat.getColor(getContext(), R.color.hawkins_surface_background_color_dark_darktheme)

    protected open fun getBackgroundBorderColor(): Int =
        ContextCompat.getColor(getContext(), R.color.hawkins_surface_border_color_lighter)

    fun animationIn(
        animationDuration: Long, startX: Int? = null, startY: Int? = null, endListener: (() -> Unit)? = null
    ) {
        // The start offset is applied at once so the slide begins there; a null leaves the current
        // translation on that axis.
        startX?.let { translationX = it.toFloat() }
        startY?.let { translationY = it.toFloat() }
        // Cancelling stops any slide in progress so the new target takes over from the current
        // position. It runs a cancelled slide-out's end callback, which hides the view, so the view
        // is shown after it.
        animate().cancel()
        visibility = View.VISIBLE
        animate().apply {
            translationX(0f)
            translationY(0f)
            interpolator = AccelerateDecelerateInterpolator()
            duration = animationDuration
            // The listener is set only when a callback is given, and it clears itself on end so
            // later animations on the shared animator do not call it again.
            endListener?.let {
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        setListener(null)
                        it()
                    }
                })
            }
        }.start()
    }

    fun animationOut(
        animationDuration: Long, endX: Int? = null, endY: Int? = null, endListener: (() -> Unit)? = null
    ) {
        animate().cancel()
        animate().apply {
            // A null end offset leaves that axis where it is.
            endX?.let { translationX(it.toFloat()) }
            endY?.let { translationY(it.toFloat()) }
            interpolator = AccelerateDecelerateInterpolator()
            duration = animationDuration
            // The listener is always set because the view must be hidden at the end; INVISIBLE
            // keeps its layout space.
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.INVISIBLE
                    setListener(null)
                    endListener?.invoke()
                }
            })
        }.start()
    }
}
