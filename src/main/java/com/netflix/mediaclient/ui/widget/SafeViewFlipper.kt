/*
 * Wraps the flipper's detach handling so that an IllegalArgumentException there is logged and
 * flipping stopped; everything else is ViewFlipper's own behavior.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.mediaclient.Log

// A ViewFlipper that survives an IllegalArgumentException thrown while it is detached from the window.
@StabilityInferred(parameters = 1)
class SafeViewFlipper : ViewFlipper {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onDetachedFromWindow() {
        // Only IllegalArgumentException is caught; other exceptions still propagate.
        try {
            super.onDetachedFromWindow()
        } catch (e: IllegalArgumentException) {
            Log.debug(AspectRatioMeasure.decode(""), AspectRatioMeasure.decode(""))
            // Stops auto-advance directly, since the normal detach handling may not have finished.
            stopFlipping()
        }
    }

    companion object
}
