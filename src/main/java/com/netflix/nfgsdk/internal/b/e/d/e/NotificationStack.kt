/*
 * Shows achievement notifications as views in a container, one call at a time. show builds an
 * AchievementNotificationView, fills its text from the list size, wires a tap handler that fires
 * once, adds the view and reports the achievements through onShow. It then suspends in
 * runNotification through three phases: animate in once laid out, hold, animate out. Cancelling
 * the coroutine during either animation cancels the view's running animation. clear removes every
 * child from the container at once.
 */
package com.netflix.nfgsdk.internal.b.e.d.e

import android.view.View
import android.view.ViewGroup
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A notification view stack. [container] is the layout where each notification is added as
 * a child.
 */
class NotificationStack(
    val container: ViewGroup
) {

    /**
     * Clear the notification views from [container] immediately.
     */
    fun clear() {
        container.removeAllViews()
    }

    /**
     * Show one or more [achievements] as a notification. [onTap] will be called if the
     * notification is tapped. Both [onTap] and [onShow] will be given the complete list
     * of [achievements].
     */
    suspend fun show(
        achievements: List<Achievement>,
        onTap: (List<Achievement>) -> Unit,
        onShow: (List<Achievement>) -> Unit
    ) {
        // An empty list shows nothing, and neither callback is invoked.
        if (achievements.isEmpty()) {
            return
        }

        val context = container.context
        val notification = AchievementNotificationView(context)

        // One achievement shows its own title with the single-title string. Several share the
        // batched string as body, and title is left unset.
        if (achievements.size == 1) {
            notification.body = achievements.first().title
            notification.title = container.resources.getString(R.string.achievement_notification_single_title)
        } else {
            notification.body =
                container.resources.getString(R.string.achievement_notification_batched_title)
        }

        notification.setOnClickListener {
            // The listener removes itself, so onTap runs at most once per notification.
            notification.setOnClickListener(null)
            onTap.invoke(achievements)
        }

        container.addView(notification)

        // onShow gets a copy taken here, while onTap receives the original list.
        val snapshot = ArrayList<Achievement>(achievements.size)
        snapshot.addAll(achievements)
        onShow.invoke(snapshot)

        // Suspends until the out animation completes, so show returns only after the full display
        // cycle.
        runNotification(notification)
    }

    private suspend fun runNotification(notification: NotificationsView) {
        // Animate in the popup once it has been laid out.
        val offsetBottom = suspendCancellableCoroutine<Int> { emitter ->
            emitter.invokeOnCancellation { notification.animate().cancel() }

            // If layout is already done with nothing pending, the animation starts now. Otherwise
            // it waits for the first layout pass.
            if (notification.isLaidOut && !notification.isLayoutRequested) {
                // The offset is minus the container's bottom edge on screen: a container at y=100
                // and 200 tall gives -300, which is passed to animationIn with 300.
                val parentLocation = IntArray(2).apply { container.getLocationOnScreen(this) }
                val offsetBottom =
                    -(parentLocation[1] + container.height) // negative: moves the view above the top of the screen
                notification.animationIn(300, startY = offsetBottom) {
                    emitter.resume(
                        offsetBottom
                    )
                }
            } else {
                // Each resume path runs once, from either this branch or the other, because the
                // listener removes itself.
                notification
                    .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Only react to the first layout pass.
                            v.removeOnLayoutChangeListener(this)
                            val parentLocation = IntArray(2).apply { container.getLocationOnScreen(this) }
                            val offsetBottom =
                                -(parentLocation[1] + container.height) // negative: moves the view above the top of the screen
                            notification.animationIn(300, startY = offsetBottom) {
                                emitter.resume(
                                    offsetBottom
                                )
                            }
                        }
                    })
            }
        }

        // Holds the notification for 2400 ms. If cancelled here, no out animation runs.
        delay(2400)

        // Animate out the popup
        suspendCancellableCoroutine<Unit> { emitter ->
            emitter.invokeOnCancellation { notification.animate().cancel() }

            // Taps are turned off during the exit, so onTap cannot fire for a departing
            // notification.
            notification.setOnClickListener(null)

            // Reuses the offset computed for the entrance, and resumes when the animation's
            // completion callback fires.
            notification.animationOut(
                300,
                endY = offsetBottom
            ) { emitter.resume(Unit) }
        }
    }

    companion object
}
