/*
 * Inflates the profile_view layout into this FrameLayout and exposes its name, handle, handle
 * icon, avatar and pin-lock children by id, so one caller can fill a single profile tile.
 * Accessibility services are told the tile is a Button.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.netflix.games.ui.LazyViewBinder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

class ProfileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val profileName: NetflixTextView by LazyViewBinder.bindView(this, R.id.profile_name)
    val profileHandle: NetflixTextView by LazyViewBinder.bindView(this, R.id.profile_handle)
    val profileHandleContainer: LinearLayout by LazyViewBinder.bindView(this, R.id.profile_handle_container)
    val avatar: NetflixImageView by LazyViewBinder.bindView(this, R.id.avatar)
    val pinLock: NetflixImageView by LazyViewBinder.bindView(this, R.id.avatar_pin_lock)
    val profileHandleIcon: NetflixImageView by LazyViewBinder.bindView(this, R.id.icon_handle)

    init {
        // The two-argument inflate attaches the layout's views under this FrameLayout, which is
        // where the bound fields above find their ids.
        LayoutInflater.from(context).inflate(R.layout.profile_view, this)
    }


    /**
     * Reporting the Button class name makes screen readers announce the tile as a button, which
     * matches the click listener the profiles gate sets on it.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
