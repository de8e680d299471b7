package com.netflix.mediaclient.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * View accessibility delegate that optionally allows overriding button label and hint text
 */
class AccessibilityPhraseDelegate(
    private val actionLabel: String?,
    private val hintText: String?
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        view: View,
        info: AccessibilityNodeInfoCompat
    ) {
        // Calling super first keeps the node info the base delegate fills in, so the overrides
        // below add to it rather than replace it.
        super.onInitializeAccessibilityNodeInfo(view, info)
        // When a label is given, ACTION_CLICK is added with that text so the click action is
        // described by it; a null label leaves the default action.
        actionLabel?.let {
            val action = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                it
            )
            info.addAction(action)
        }
        // A null hint leaves any hint already on the node unchanged.
        hintText?.let { info.hintText = it }
    }
}
