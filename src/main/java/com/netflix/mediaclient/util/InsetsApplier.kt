/*
 * Makes a view grow its padding and margins by the system bar and cutout insets it receives,
 * always adding to a stored base so repeated dispatches don't pile up. applyInsets captures the
 * base ViewBounds, registers a listener that calls applyBounds on every insets dispatch, and then
 * requests a dispatch so the first values arrive. applyBounds maps the start and end flags to
 * physical sides from the view's current layout direction on each call, which is how it picks up a
 * direction change.
 */
@file:JvmName("InsetsApplier")

package com.netflix.mediaclient.util

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.netflix.nfgsdk.R

/*
 * Provides functionality to apply insets to a view.
 * Insets are applied based on view's layout direction.
 * It is supported and can handle dynamic changes to the view's layout direction during lifecycle.
 * Required bounds/paddings/margins are created once and then reused while handling insets.
 */

/**
 * Semi-transparent scrim color.
 * */
val scrimColor = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

/**
 * Applies insets to the view based on the provided parameters.
 *
 * @param view The view to which insets should be applied.
 * @param paddingStart Whether to apply start padding based on layout direction.
 * @param paddingEnd Whether to apply end padding based on layout direction.
 * @param paddingTop Whether to apply top padding.
 * @param paddingBottom Whether to apply bottom padding.
 * @param marginStart Whether to apply start margin based on layout direction.
 * @param marginEnd Whether to apply end margin based on layout direction.
 * @param marginBottom Whether to apply bottom margin.
 * @param insetTypes Specifies the types of system bars (or other insets) to consider.
 *                   Can be multiple values combined using bitwise OR (e.g.,
 *                   WindowInsetsCompat.Type.systemBars() or
 *                   WindowInsetsCompat.Type.displayCutout()).
 *
 * Example usage:
 * applyInsets(view, paddingStart = true, marginEnd = true, insetTypes = WindowInsetsCompat.Type.systemBars())
 */

fun applyInsets(
    view: View,
    paddingStart: Boolean = false,
    paddingEnd: Boolean = false,
    paddingTop: Boolean = false,
    paddingBottom: Boolean = false,
    marginStart: Boolean = false,
    marginEnd: Boolean = false,
    marginBottom: Boolean = false,
    insetTypes: Int = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
    initialBounds: () -> ViewBounds = { view.getOrCreateBounds() }
) {


    // This runs once, outside the listener. For example, a base top padding of 16 and a 24 px
    // status bar give 40 on every dispatch, not 40 and then 64.
    val baseBounds = initialBounds.invoke()

    // This replaces any listener already set on the view, so only the most recent applyInsets call
    // on a view takes effect.
    ViewCompat.setOnApplyWindowInsetsListener(view) { view, windowInsets ->
        windowInsets.applyBounds(
            insetTypes = insetTypes,
            paddingStart = paddingStart,
            paddingEnd = paddingEnd,
            paddingTop = paddingTop,
            paddingBottom = paddingBottom,
            marginStart = marginStart,
            marginEnd = marginEnd,
            marginBottom = marginBottom,
            initialBounds = baseBounds,
            view = view
        )
    }
    // request insets be dispatched here so they can be applied
    view.requestApplyInsets()
}

private fun View.getOrCreateBounds(): ViewBounds {
    // The base ViewBounds is cached in a view tag, so a second applyInsets on the same view reuses
    // the stored bounds instead of calling ViewBounds.forView again.
    var bounds = this.getTag(R.id.andsdk_base_bounds_view_tag) as? ViewBounds
    if(bounds == null) {
        bounds = ViewBounds.forView(this)
        this.setTag(R.id.andsdk_base_bounds_view_tag, bounds)
    }

    return bounds
}

private fun WindowInsetsCompat.applyBounds(
    insetTypes: Int,
    paddingStart: Boolean,
    paddingEnd: Boolean,
    paddingTop: Boolean,
    paddingBottom: Boolean,
    marginStart: Boolean,
    marginEnd: Boolean,
    marginTop: Boolean = false,
    marginBottom: Boolean,
    initialBounds: ViewBounds,
    view: View,
): WindowInsetsCompat {

    val insets = getInsets(insetTypes)

    // Apply paddings
    if (paddingStart || paddingEnd || paddingTop || paddingBottom) {
        val isLtr = view.layoutDirection == View.LAYOUT_DIRECTION_LTR
        // In right-to-left layout the flags swap: paddingStart=true becomes endPadding, so
        // insets.right is added to the right padding.
        val startPadding = if (isLtr) paddingStart else paddingEnd
        val endPadding = if (isLtr) paddingEnd else paddingStart
        view.setPadding(
            initialBounds.paddingStart + (if (startPadding) insets.left else 0),
            initialBounds.paddingTop + (if (paddingTop) insets.top else 0),
            initialBounds.paddingEnd + (if (endPadding) insets.right else 0),
            initialBounds.paddingBottom + (if (paddingBottom) insets.bottom else 0)
        )
    }

    // Apply margins
    if (marginStart || marginEnd || marginTop || marginBottom) {
        // When any margin flag is set, the view's layout params must be MarginLayoutParams, or
        // this cast throws.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        val isLtr = view.layoutDirection == View.LAYOUT_DIRECTION_LTR
        val startMargin = if (isLtr) marginStart else marginEnd
        val endMargin = if (isLtr) marginEnd else marginStart
        // applyInsets never sets marginTop, so this line always resets the top margin to its base
        // value.
        lp.topMargin = initialBounds.marginTop + (if (marginTop) insets.top else 0)
        lp.bottomMargin =
            initialBounds.marginBottom + (if (marginBottom) insets.bottom else 0)
        lp.leftMargin = initialBounds.marginStart + (if (startMargin) insets.left else 0)
        lp.rightMargin = initialBounds.marginEnd + (if (endMargin) insets.right else 0)
        // Reassigning layoutParams makes the view request a new layout with the updated margins.
        view.layoutParams = lp
    }
    // The insets are returned unconsumed, so child views still receive them.
    return this
}
