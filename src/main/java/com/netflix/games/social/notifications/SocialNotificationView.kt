/*
 * A notification popup view showing a title, a body and an avatar image; it inflates its layout
 * into itself when built. Each property setter stores the value and pushes it straight into the
 * matching bound child view.
 */
package com.netflix.games.social.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.netflix.games.ui.LazyViewBinder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

internal class SocialNotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NotificationsView(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.social_notification, this)
    }

    private val titleView: NetflixTextView by LazyViewBinder.bindView(this, R.id.title)
    private val avatarView: NetflixImageView by LazyViewBinder.bindView(this, R.id.avatar)
    private val bodyView: NetflixTextView by LazyViewBinder.bindView(this, R.id.body)

    /**
     * A null URL leaves the avatar view untouched, so an image shown earlier stays in place;
     * unlike the text fields, this view is never hidden.
     */
    var avatarUrl: String? = null
        set(value) {
            field = value
            value?.let { avatarView.showImage(it) }
        }

    /**
     * Null hides the title with GONE; any non-null string, even an empty one, keeps it visible.
     */
    var title: String? = null
        set(value) {
            field = value
            titleView.setText(value)
            titleView.visibility = if (value != null) VISIBLE else GONE
        }

    var body: String? = null
        set(value) {
            field = value
            bodyView.setText(value)
            bodyView.visibility = if (value != null) VISIBLE else GONE
        }
}
