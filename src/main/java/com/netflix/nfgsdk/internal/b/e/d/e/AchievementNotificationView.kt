/*
 * A notification view that inflates a layout with body and title text views. Each property setter
 * writes its text and hides that view when given null. NotificationStack sets these before adding
 * the view to its container.
 */
package com.netflix.nfgsdk.internal.b.e.d.e

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.netflix.games.util.LazyViews.lazyView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

class AchievementNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {

    private val bodyView by lazyView<NetflixTextView>(R.id.body)
    private val titleView by lazyView<NetflixTextView>(R.id.title)

    /**
     * Setting null hides the text view with GONE, so it takes no space. Any other value shows it.
     */
    var body: String? = null
        set(value) {
            field = value
            bodyView.text = value
            bodyView.visibility = if (value != null) VISIBLE else GONE
        }

    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
            titleView.visibility = if (value != null) VISIBLE else GONE
        }

    init {
        // Inflates into this view, which supplies the body and title ids that the bound text views
        // resolve.
        LayoutInflater.from(context)
            .inflate(R.layout.achievement_notifications, this)
    }
}
