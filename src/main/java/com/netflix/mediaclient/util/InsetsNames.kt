/*
 * The names the SDK's screens give InsetsApplier's parts: the stored padding and margins
 * (BaseBounds), and applyInsets as a function, a View extension and the ViewInsets object. The seven
 * flags are applyInsets' own, in its order.
 */
package com.netflix.mediaclient.util

import android.view.View

typealias ViewBounds = BaseBounds

typealias ViewSpacing = BaseBounds

typealias InitialSpacing = BaseBounds

/** InsetsApplier reads the stored left and right sides as start and end, in its own terms. */
val BaseBounds.paddingStart: Int get() = paddingLeft

val BaseBounds.paddingEnd: Int get() = paddingRight

val BaseBounds.marginStart: Int get() = marginLeft

val BaseBounds.marginEnd: Int get() = marginRight

fun applyWindowInsets(
    view: View,
    paddingStart: Boolean,
    paddingEnd: Boolean,
    paddingTop: Boolean,
    paddingBottom: Boolean,
    marginStart: Boolean,
    marginEnd: Boolean,
    marginBottom: Boolean,
    initialBounds: () -> BaseBounds,
) = applyInsets(
    view, paddingStart, paddingEnd, paddingTop, paddingBottom, marginStart, marginEnd, marginBottom,
    initialBounds = initialBounds,
)

@JvmName("applyWindowInsetsTo")
fun View.applyWindowInsets(
    enableHorizontal: Boolean,
    enableVertical: Boolean,
    enablePadding: Boolean,
    enableMargin: Boolean,
    consumeInsets: Boolean,
    animate: Boolean,
    useTopInsetAsPaddingWhenLayingOut: Boolean,
    initialBounds: () -> BaseBounds,
) = applyInsets(
    this, enableHorizontal, enableVertical, enablePadding, enableMargin, consumeInsets, animate,
    useTopInsetAsPaddingWhenLayingOut, initialBounds = initialBounds,
)

object ViewInsets {
    @JvmStatic
    fun applyInsets(
        view: View,
        paddingStart: Boolean,
        paddingEnd: Boolean,
        paddingTop: Boolean,
        paddingBottom: Boolean,
        marginStart: Boolean,
        marginEnd: Boolean,
        marginBottom: Boolean,
        initialBounds: () -> BaseBounds,
    ) = com.netflix.mediaclient.util.applyInsets(
        view, paddingStart, paddingEnd, paddingTop, paddingBottom, marginStart, marginEnd, marginBottom,
        initialBounds = initialBounds,
    )
}
