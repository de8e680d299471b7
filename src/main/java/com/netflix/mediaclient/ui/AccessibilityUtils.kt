/*
 * Attaches accessibility delegates to views so screen readers announce a custom role, a custom
 * click label or a hint. Each helper installs its own delegate through ViewCompat, and a view
 * holds only one, so applying both helpers to the same view keeps only the last one's changes.
 */
package com.netflix.mediaclient.ui

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import kotlin.jvm.JvmStatic

object AccessibilityUtils {
    fun dmR(encoded: String): String = app.platform.agent.ConnectionListener.decrypt(encoded)

    /**
     * Modifies the role description of this view
     */
    @JvmStatic
    fun View.setAccessibilityRoleDescription(roleDescription: RoleDescription) {
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    // Calling super first keeps the default node info, such as text and state,
                    // before the role is overridden.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription = roleDescription.role
                }
            }
        )
    }

    /**
     * Modifies the accessibility action label and phrase/utterance of this view
     */
    internal fun View.modifyAccessibilityPhrases(
        hintPhrase: String? = null,
        activatePhrase: String? = null
    ) {
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    // Defaults are filled first, so the label and hint below layer on top of them.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // A labeled ACTION_CLICK changes what a screen reader says for activating the
                    // view; a null phrase leaves the default.
                    if (activatePhrase != null) {
                        info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                activatePhrase
                            )
                        )
                    }
                    if (hintPhrase != null) {
                        info.hintText = hintPhrase
                    }
                }
            }
        )
    }

    enum class RoleDescription(val role: String){
        BUTTON("Button")
    }
}
