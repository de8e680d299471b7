/*
 * Popup that shows a notifications view beside the games menu button for a fixed time. Call
 * showAndDismiss first: it stores the activity (weakly) and the view that updateContentView and
 * getEndMargin later read, and then shows the popup. dismiss clears both references, so a closed
 * popup keeps no hold on the activity. A companion decode XORs strings against a shared table that
 * is built once.
 */
package app.notifications

import android.app.Activity
import android.content.Context
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.util.ScreenUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class GamesMenuPopup(
    context: Context,
    private val provider: GamesMenuButtonInfoProvider
) : NetflixPopupWindow(context) {

    private val animationTimeMs: Int =
        context.resources.getInteger(R.integer.activity_transition_anim_time_ms)

    private var activityRef: WeakReference<Activity>? = null
    private var notificationsView: NotificationsView? = null

    suspend fun showAndDismiss(
        activity: Activity,
        notificationsView: NotificationsView,
        onDismiss: suspend () -> Unit
    ) {
        activityRef = WeakReference(activity)
        this.notificationsView = notificationsView
        show(activity)
        // onDismiss starts as a child of the caller's coroutine context and runs alongside the
        // fixed 2400 ms delay. The call returns only after both the delay and onDismiss have
        // finished.
        val deferred = CoroutineScope(coroutineContext).async { onDismiss() }
        delay(2400L)
        deferred.await()
    }

    override fun dismiss() {
        notificationsView = null
        activityRef?.clear()
        activityRef = null
        super.dismiss()
    }

    override fun getEndMargin(): Int {
        var result = 0
        val activity = activityRef?.get()
        if (activity != null) {
            val screenW = ScreenUtils.getScreenWidth(activity)
            val left = provider.getLocation(activity).left
            // If the button's left edge is in the right half of the screen, the margin runs from
            // that edge to the screen's right side; for example, a 1080 screen and a left edge at
            // 900 give 180. Otherwise the button's right coordinate is used. With no activity,
            // only the base margin is returned.
            result = if (left >= screenW / 2) {
                screenW - provider.getLocation(activity).left
            } else {
                provider.getLocation(activity).right
            }
        }
        return result + super.getEndMargin()
    }

    override fun updateContentView(context: Context) {
        setContentView(notificationsView)
    }

    companion object {
        @JvmStatic
        fun decode(s: String): String {
            var k = 3
            val table = decodeTable ?: CharArray(32767).also { arr ->
                decodeTable = arr
                for (i in arr.indices) {
                    k = (k + (k xor i) + 80) % 63
                    arr[i] = k.toChar()
                }
            }
            val out = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                out[i] = ((out[i].code + (chars[i].code xor table[i].code)))
                    .toChar()
            }
            return String(out)
        }
        var decodeTable: CharArray? = null
    }
}
