/*
 * A notification popup view with a single body line; it inflates its layout into itself when
 * built, and its body setter pushes the text into the bound text view.
 */
package com.netflix.games.social.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.netflix.games.ui.LazyViewBinder
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

internal class BatchedNotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NotificationsView(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.social_notification_batched, this)
    }

    private val bodyView: NetflixTextView by LazyViewBinder.bindView(this, R.id.body)

    /**
     * Null clears the text and hides the view with GONE; any non-null string, even an empty one,
     * keeps it visible.
     */
    var body: String? = null
        set(value) {
            field = value
            bodyView.setText(value)
            bodyView.visibility = if (value != null) VISIBLE else GONE
        }
}
