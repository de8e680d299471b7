/*
 * Shows a popup holding a GamesMenuView, built only once a logged-in user agent has been handed to
 * show. The view gets that agent and a click listener that runs onMenuButtonClicked and then
 * starts the menu settings activity. While a companion flag shared by all instances is set, the
 * view also gets a welcome-text animation. The view's first post clears the flag, and reset sets
 * it again. show stores the agent and animation style and then calls the base show(activity).
 * updateContentView builds or reuses the view from that stored agent.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.content.Context
import android.view.View
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.nfgsdk.R

// Popup window holding the games menu view; a click on it opens the menu settings
class GamesMenuPopupWindow(
   context: Context,
   val onShowPopupDialog: () -> Unit,
   val onMenuButtonClicked: () -> Unit
) : NetflixPopupWindow(context) {
  /**
   * Set by show and read by updateContentView; while it is null, or its user is logged out, no
   * view is built or rebound.
   */
  private var userAgent: UserAgent? = null

  /**
   * Detaches the click listener before the base dismiss, since that lambda holds a reference to
   * this window.
   */
  override fun dismiss() {
    (contentView as? GamesMenuView)?.setOnClickListener(null)
    super.dismiss()
  }


  fun isHeaderTextShowing(): Boolean {
    // Returns false when there is no content view or it is not a GamesMenuView.
    return (contentView as? GamesMenuView)?.isHeaderTextVisible() ?: false
  }

  fun show(userAppAgent: UserAgent?, activity: Activity, shouldAnimate: Boolean) {
    // A style of 0 gives the window no show/hide animation.
    animationStyle = if (shouldAnimate) R.style.MenuAccessButtonAnimation else 0
    userAgent = userAppAgent
    show(activity)
  }

  override fun updateContentView(context: Context) {
    // A null agent or logged-out user leaves the current content view as it was, including null.
    val tmpAgent = userAgent?.takeIf { it.isUserLoggedIn }
    tmpAgent?.also {
      // Reuses an existing content view, so repeated calls rebind the same view instead of making
      // a new one.
      contentView = contentView ?: GamesMenuView(context)
      (contentView as GamesMenuView).also {
        it.setOnClickListener { v ->
          openSettingsFromMenu(
              this@GamesMenuPopupWindow,
              v)
        }
        it.userAgent = tmpAgent
        // The animation plays only while the shared flag is set; the posted hide then clears it
        // for every later window until reset is called.
        if (showWelcomeAnimation) it.showAnimateWelcomeText()
        it.post { hideWelcomeAnimation() }
      }
    }
  }

  override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
    super.showAtLocation(parent, gravity, x, y)
    // The callback is skipped when no content view has been built, e.g. when no logged-in agent
    // was ever supplied.
    if (contentView != null) {
      onShowPopupDialog()
    }
  }

  companion object {
    /**
     * Lives in the companion, so it is shared by all popup instances rather than kept per window.
     */
    private var showWelcomeAnimation = true
    /**
     * Built on the first decodeString call and reused by every later call.
     */
    private var keyTable: CharArray? = null

    private fun openSettingsFromMenu(popupWC: GamesMenuPopupWindow, view: View) {
      // The callback runs before the settings activity is started.
      popupWC.onMenuButtonClicked()
      MenuActivity.startMenuSettingsActivity(
        view.context,
        sessionKey = NetflixActivitySessionKeyGenerator.generate(decodeString(""))
      )
    }

    private fun hideWelcomeAnimation() {
      showWelcomeAnimation = false
    }

    fun reset() {
      showWelcomeAnimation = true
    }

    // GameMenuButtonManager reads its strings under this name
    fun Qg(s: String): String = decodeString(s)

    // Decodes an obfuscated string by xor-ing it with a lazily generated key table
    @JvmStatic
    fun decodeString(s: String): String {
      // Each table entry is taken modulo 63, so it lies in 0..62 and the xor only changes the low
      // six bits of a character; the table depends only on position, so applying the decode twice
      // restores the input.
      var seed = 3
      var table = keyTable
      if (table == null) {
        table = CharArray(32767)
        keyTable = table
        for (index in 0 until 32767) {
          seed = (seed + (seed xor index) + 28) % 63
          table[index] = seed.toChar()
        }
      }
      val decoded = CharArray(s.length)
      val encoded = s.toCharArray()
      for (position in s.indices) {
        decoded[position] = (encoded[position].code xor table[position].code).toChar()
      }
      return String(decoded)
    }
  }
}
