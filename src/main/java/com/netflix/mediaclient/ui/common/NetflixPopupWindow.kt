/*
 * Shows a non-focusable popup over an activity's content view and dismisses it when that activity
 * is destroyed, or paused while finishing. Each show call computes a gravity-based location from
 * the margins and the activity's top inset, then lets the subclass rebuild its content. It then
 * shows the popup at once, or waits for the content view to attach. Application lifecycle
 * callbacks stay registered from the first show until dismiss, matching activities by hash code.
 */
package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.lifecycle.LifecycleCallbacksBase
import com.netflix.mediaclient.util.ConnectionState
import com.netflix.nfgsdk.R

abstract class NetflixPopupWindow(
    protected val context: Context
) : PopupWindow() {
    data class Location(
        var gravity: Int,
        var x: Int,
        var y: Int
    ) {
        companion object {
            /**
             * Placeholder location with every field -1, kept until show computes a real one.
             */
            val NONE: Location = Location(-1, -1, -1)
        }
    }

    open val endMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.overlay_component_margin)

    open val topMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.overlay_component_margin)

    private val lifecycleCallbacks = ApplicationLifecycleCallbacks(this)
    private var callbacksRegistered = false
    private val application = context.applicationContext as Application
    /**
     * Compared with activity.hashCode() in the lifecycle callbacks to tell the showing activity
     * from others.
     */
    private var activityHashCode: Int = -1
    private var location: Location = Location.NONE

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        animationStyle = R.style.SdkNotificationAnimation
    }

    abstract fun updateContentView(context: Context)

    /** The margin from the screen edge that [gravity] names; subclasses add room beside it. */
    open fun getHorizontalMargin(gravity: Int): Int = endMargin

    /**
     * Calling it again while registered only moves the popup's owner to the new activity and
     * recomputes the location.
     */
    fun show(activity: Activity, gravity: Int = Gravity.TOP or Gravity.RIGHT) {
        if (!callbacksRegistered) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            callbacksRegistered = true
            activityHashCode = activity.hashCode()
        }

        // With endMargin 16 px, topMargin 16 px and a top inset of 24 px, this gives (gravity, 16,
        // 40).
        location = Location(
            gravity,
            getHorizontalMargin(gravity),
            topMargin + ConnectionState.getTopInset(activity)
        )

        updateContentView(activity)

        // Reassigned on every call, so the callbacks follow the most recently used activity.
        activityHashCode = activity.hashCode()
        val parent = activity.findViewById<View>(android.R.id.content)!!
        if (parent.isAttachedToWindow) {
            showAtLocation(parent, location.gravity, location.x, location.y)
        } else {
            parent.addOnAttachStateChangeListener(
                AnchorAttachListener(this, parent)
            )
        }
    }

    override fun dismiss() {
        // Resetting the flag lets the next show register the callbacks again.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        callbacksRegistered = false

        super.dismiss()
    }

    private class ApplicationLifecycleCallbacks(
        private val window: NetflixPopupWindow
    ) : LifecycleCallbacksBase() {
        override fun onActivityDestroyed(activity: Activity) {
            if (activity.hashCode() == window.activityHashCode) {
                window.dismiss()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            // A pause that is not finishing leaves the popup up.
            if (activity.isFinishing && activity.hashCode() == window.activityHashCode) {
                window.dismiss()
            }
        }
    }

    private class AnchorAttachListener(
        private val window: NetflixPopupWindow,
        private val anchorView: View
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            window.showAtLocation(
                anchorView,
                window.location.gravity,
                window.location.x,
                window.location.y
            )

            // Removed after the first attach so later reattachments don't show the popup again.
            anchorView.removeOnAttachStateChangeListener(this)
        }

        override fun onViewDetachedFromWindow(view: View) {
        }
    }

    companion object {
        const val EXTRA_ACTIVITY_HASH_CODE = ""
    }
}
