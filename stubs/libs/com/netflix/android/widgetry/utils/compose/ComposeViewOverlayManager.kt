/*
 * Stand-in for the maker's widget library, written from its one caller (the identity screen's tooltip).
 * Shows Compose content over an activity: one ComposeView laid over the activity's content view.
 * show replaces whatever was shown before; dismiss takes it away.
 */
package com.netflix.android.widgetry.utils.compose

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

class ComposeViewOverlayManager(private val activity: ComponentActivity) {
    private var overlay: ComposeView? = null

    fun show(content: @Composable () -> Unit): ComposeView {
        dismiss()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val view = ComposeView(activity).apply { setContent(content) }
        root.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        overlay = view
        return view
    }

    fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }
}
