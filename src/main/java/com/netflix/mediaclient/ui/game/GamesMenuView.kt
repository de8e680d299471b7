/*
 * Shows the current profile's avatar and a localized welcome header inside a notifications-style
 * view. Assigning userAgent loads the avatar with Glide and fills the header from the profile's
 * full handle, falling back to its profile name. It then copies the header into the content
 * description and requests layout. showAnimateWelcomeText makes the header visible and hides it
 * after ANIMATE_COLLAPSE_TIME_MS, and isHeaderTextVisible reports that state. The image and text
 * views come from the binding inflated in init.
 */
package com.netflix.mediaclient.ui.game

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import locale.LocaleConfigurationHelper
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ActivityUtil
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import databinding.GamesMenuViewBinding

class GamesMenuView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) :
   NotificationsView(context, attrs, defStyleAttr) {
  //
  // Public vars & vals
  //
  public var userAgent: UserAgent? = null
    set(userAgent) {
      // Stored before any checks, so the agent is kept even when there is no profile or the
      // activity is gone.
      field = userAgent
      userAgent?.also { u ->
        if (u.isUserLoggedIn) {
          u.currentProfileGuid
        }
        u.currentProfile?.also { profile ->
          try {
            // The return leaves the whole setter, since also is inline, so Glide is never started
            // for a context whose activity is gone.
            if (ActivityUtil.isActivityGone(context)) {
              Log.debug(GamesMenuPopupWindow.decodeString(""), GamesMenuPopupWindow.decodeString(""))
              return
            }
            context?.also {
              Glide.with(it)
                .load(profile.avatarUrl)
                .into(posterImage)
              // A null or blank handle falls back to profileName; for example, a handle of only
              // spaces shows the profile name.
              val fullHandle = profile.fullHandle?.takeIf { handle ->
                handle.isNotBlank()
              } ?: profile.profileName

              // The header string takes the handle as its format argument, is resolved through a
              // localized context rather than the view's own resources, and is parsed as HTML in
              // legacy mode.
              welcomeText.text = Html.fromHtml(
                LocaleConfigurationHelper.localizedContext(it).resources.getString(R.string.welcome_header, fullHandle),
                Html.FROM_HTML_MODE_LEGACY
              )
              // Accessibility services read the same text that is shown in the header.
              contentDescription = welcomeText.text

              requestLayout()
            }
          } catch (e: Exception) {
            // Any exception from loading or formatting is logged as a warning and swallowed,
            // leaving the previous avatar and text in place.
            Log.warn(GamesMenuPopupWindow.decodeString(""), GamesMenuPopupWindow.decodeString("") + e)
          }
        }
      }
    }

  override fun getBackgroundColor(): Int {
    // Resolved from the view's context on each call.
    return ContextCompat.getColor(context, R.color.netflix_button_background)
  }

  // Helper function
  public fun isHeaderTextVisible() : Boolean {
    return welcomeText.visibility == VISIBLE
  }

  //
  // Public functions
  //
  public fun showAnimateWelcomeText() {
    welcomeText.visibility = VISIBLE
    // Each call queues its own hide, so calling twice within 3000 ms still hides the text 3000 ms
    // after the first call.
    postDelayed({ hideWelcomeText(this) }, ANIMATE_COLLAPSE_TIME_MS)
  }

  //
  // Private variables
  //
  private val posterImage: ImageView
  private val welcomeText: TextView

  //
  // Constructor
  //
  init {
    // Inflates the layout with this view as its parent, so the inflated children sit inside this
    // view.
    val binding = GamesMenuViewBinding.inflate(LayoutInflater.from(context), this)

    posterImage = binding.avatarImage

    welcomeText = binding.welcomeText

    // Clips the avatar to its outline so the image takes the outline's shape.
    posterImage.setClipToOutline(true)
  }

  //
  // Companion object
  //
  companion object {
    const val TAG = ""
    const val ANIMATE_COLLAPSE_TIME_MS: Long = 3000
    const val INTERPOLATOR_ANIMATION_TENSION: Float = 2.0f

    // Helper functions
    private fun hideWelcomeText(v: GamesMenuView) {
      v.welcomeText.visibility = GONE
    }
  }
}
