/*
 * Widens a small view's touch area to a minimum size through a TouchDelegate on its parent.
 */
package com.netflix.mediaclient.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

object TouchTargetUtils {
    /**
     * Once laid out, view's hit rectangle within parent grows evenly on each side until it is at
     * least minSize wide and high, and parent hands touches in it to view.
     */
    @JvmStatic
    fun expand(parent: View, view: View, minSize: Int) {
        parent.post {
            val rect = Rect()
            view.getHitRect(rect)
            val extraWidth = (minSize - rect.width()).coerceAtLeast(0)
            val extraHeight = (minSize - rect.height()).coerceAtLeast(0)
            rect.inset(-extraWidth / 2, -extraHeight / 2)
            parent.touchDelegate = TouchDelegate(rect, view)
        }
    }
}
