/*
 * Turns a global count of live VisibilityCounterViewModel instances into a visible or hidden
 * signal for listeners. A rise from 0 reports visible at once. A fall to 0 reports hidden only if
 * the count is still 0 after 500 ms on the main looper, so moving between activities does not
 * flicker. uiVisible holds the state most recently computed, and lastNotifiedVisible holds the
 * state listeners last heard, which keeps duplicate notifications out.
 */
package com.netflix.mediaclient.ui

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log

/**
 * Manager for tracking and notifying about UI visibility changes.
 *
 * This object maintains a counter of active UI components and notifies registered listeners whenever
 * the overall UI visibility changes (i.e. when the counter leaves 0 or when it returns to 0).
 *
 * The counter is incremented when a VisibilityCounterViewModel is created and decremented when it is cleared.
 *
 * SdkBaseActivity creates a VisibilityCounterViewModel in onCreate.
 */
object UiVisibilityManager {

    private const val TAG: String = "UiVisibilityManager"

    /**
     * mutableSetOf keeps insertion order, so listeners are called in the order they registered.
     */
    private val listeners = mutableSetOf<UiVisibilityListener>()

    private var activityCounter = 0
    private var uiVisible = false
    /**
     * Example: the count goes 1→0→1 within 500 ms. The increment sets uiVisible to true, which
     * equals this value, so nobody is notified, and the delayed check then sees 1 and does
     * nothing.
     */
    private var lastNotifiedVisible = false

    /**
     * Registers a [UiVisibilityListener] to receive notifications about changes in UI visibility.
     *
     * @param listener The listener to be added. If it is already registered, it will not be added again.
     */
    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.add(listener)
    }

    /**
     * Removes a [UiVisibilityListener] from receiving notifications about changes in UI visibility.
     *
     * @param listener The listener to be removed.
     */
    fun removeUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.remove(listener)
    }

    /**
     * Increments the active activity counter.
     *
     * This is called when a VisibilityCounterViewModel is created.
     * If the counter transitions from 0 to 1, UI visibility is set to true and
     * listeners are notified.
     */
    fun incrementActivityCounter() {
        if (activityCounter == 0) {
            uiVisible = true
            notifyUiVisibility()
        }
        // Listeners are notified before the counter actually becomes 1.
        Log.i("UiVisibilityManager", "Set activityCounter ${++activityCounter}")
    }

    /**
     * Decrements the active activity counter.
     *
     * This is called when a VisibilityCounterViewModel is cleared.
     * If the counter transitions from 1 to 0, a delayed check is initiated to determine if UI
     * visibility should be updated (and listeners notified). To avoid quick transitions between
     * activities this method has a delay of ~500ms after the counter hits 0.
     */
    fun decrementActivityCounter() {
        Log.i("UiVisibilityManager", "Set activityCounter ${--activityCounter}")
        if (activityCounter == 0) {
            // A check is posted each time the count reaches 0, and earlier ones are not cancelled;
            // each re-reads the counter when it runs.
            Handler(Looper.getMainLooper()).postDelayed(::checkCounterZero, 500)
        }
    }

    /**
     * Checks if the activity counter is 0.
     *
     * If so, sets UI visibility to false and triggers a notification.
     */
    private fun checkCounterZero() {
        if (activityCounter == 0) {
            uiVisible = false
            notifyUiVisibility()
        }
    }

    /**
     * Notifies all registered listeners if the UI visibility has changed since the last notification.
     */
    private fun notifyUiVisibility() {
        // Skipped when the state matches what listeners were last told.
        if (lastNotifiedVisible != uiVisible) {
            Log.i(TAG, "notifyUiVisibility: notifyUiVisible $uiVisible")
            lastNotifiedVisible = uiVisible
            listeners.forEach { callback ->
                callback.onNetflixUiVisibilityChange(uiVisible)
            }
        }
    }

    /**
     * A listener interface for receiving UI visibility updates.
     */
    fun interface UiVisibilityListener {
        /**
         * Called when the UI visibility changes.
         *
         * @param visible True if at least one Netflix activity is visible, false otherwise.
         */
        fun onNetflixUiVisibilityChange(visible: Boolean)
    }
}
