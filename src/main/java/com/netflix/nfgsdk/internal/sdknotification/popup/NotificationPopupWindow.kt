/*
 * Shows a NotificationsView in a popup at a top corner of an activity and keeps the caller
 * suspended while it is displayed and a follow-up block runs. showDelayed stores the activity
 * weakly along with the view, picks the left or right corner from the locale's layout direction,
 * and shows the popup. It then suspends until both the display delay and the block have finished.
 * updateContentView supplies the stored view to the popup, getHorizontalMargin adds room for the
 * game menu button, and dismiss drops both references.
 */
package com.netflix.nfgsdk.internal.sdknotification.popup

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.util.ScreenUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.l10n.localizedContext
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

class NotificationPopupWindow(
    context: Context,
    private val buttonInfoProvider: GameMenuButtonInfoProvider,
) : NetflixPopupWindow(context) {

    val animTime: Int = context.resources.getInteger(R.integer.activity_transition_anim_time_ms)
    /**
     * Held weakly so the popup does not keep a finished activity from being garbage collected.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var notificationView: NotificationsView? = null

    suspend fun showDelayed(activity: Activity, notificationView: NotificationsView, block: suspend () -> Unit) {
        activityRef = WeakReference<Activity>(activity)
        this.notificationView = notificationView

        // Mirror the popup position for right-to-left locales
        val gravity = if (TextUtils.getLayoutDirectionFromLocale(
                activity.localizedContext().resources.configuration.locales[0]
            ) == View.LAYOUT_DIRECTION_RTL
        ) {
            Gravity.TOP or Gravity.LEFT
        } else {
            Gravity.TOP or Gravity.RIGHT
        }
        this.show(activity, gravity)

        // The block starts 300 ms after show and runs alongside the display delay in the caller's
        // context; any exception it throws surfaces at await.
        val nextJob = CoroutineScope(coroutineContext).async {
            delay(300L)
            block.invoke()
        }
        // An empty or null preference falls back to 2400 ms, and a value such as "1000" gives 1000
        // ms; a non-numeric value throws NumberFormatException. The call returns after the longer
        // of this delay and 300 ms plus the block's run time.
        val delayTime = PreferenceUtils.getString(activity, "notification_delay_duration", "")
                .let { if (!it.isNullOrEmpty()) it.toLong() else 2400L }
        delay(delayTime)
        nextJob.await()
    }

    override fun getHorizontalMargin(gravity: Int): Int {
        var extraMargin = 0
        activityRef?.get()?.let { activity ->
            val screenWidth = ScreenUtils.getScreenRect(activity).width()
            val buttonRect = buttonInfoProvider.getLocation(activity)
            // Applies only when the button is top-right and the popup is also top-right; e.g. a
            // 2400px-wide screen with the button's left edge at 2200 adds 200px, so the popup sits
            // left of the button.
            // The button is top-right when it shows in the right half of the screen.
            if (!buttonRect.isEmpty && buttonRect.centerX() > screenWidth / 2 && gravity == (Gravity.TOP or Gravity.RIGHT)) {
                extraMargin = screenWidth - buttonRect.left
            }
        }
        return super.getHorizontalMargin(gravity) + extraMargin
    }

    override fun dismiss() {
        // References are cleared before super.dismiss so the view and activity are released once
        // the popup closes.
        notificationView = null
        activityRef?.clear()
        activityRef = null
        super.dismiss()
    }

    override fun updateContentView(context: Context) {
        // The stored view is null before showDelayed or after dismiss.
        setContentView(notificationView)
    }
}
