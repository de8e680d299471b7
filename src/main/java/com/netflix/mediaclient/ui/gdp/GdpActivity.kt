/*
 * Hosts the game details page in a container layout, choosing slide-up and slide-down transitions
 * by API level. On first creation it reads index, source and tracking info from its intent and
 * installs a GdpFragment built from them. startGdpActivity writes the same three extras plus a
 * session key, using the companion's keys, so sender and receiver share those keys. The companion
 * fills the keys from decodeLabel when first loaded. decodeLabel xors each character with a cached
 * table built on its first call, and Async also uses it for its labels.
 */
package com.netflix.mediaclient.ui.gdp

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class GdpActivity : SdkBaseActivity() {
  public override fun getNetflixActivityName() =
    NetflixActivityStateManager.NetflixActivityName.GamesDetailPageActivity

  override fun getNetflixActivityResult() : NetflixActivityResult {
    return NetflixActivityResult.EndUiFlow
  }

  override fun getUiScreen() : AppView {
    return AppView.gameDetails
  }

  override fun finish() {
    super.finish()
    // From API 34 the close animation is registered in onCreate, so this older call runs only
    // below that level.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      this.overridePendingTransition(0, R.anim.slide_down);
    }
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // From API 34 both transitions are registered once here; older levels set the open one here
    // and the close one in finish.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      overrideActivityTransition(
          Activity.OVERRIDE_TRANSITION_OPEN,
          R.anim.slide_up,
          0,
      )
      overrideActivityTransition(
          Activity.OVERRIDE_TRANSITION_CLOSE,
          /* enterAnim = */ 0,
          /* exitAnim = */ R.anim.slide_down,
      )
    } else {
      overridePendingTransition(R.anim.slide_up, 0);
    }

    setContentView(R.layout.game_details_page_activity)

    // Only on first creation, because after recreation the fragment manager restores the existing
    // fragment, and replacing it would discard its restored state.
    if (savedInstanceState == null) {
      val intent = intent
      // A missing index becomes 0, a missing source becomes null, and missing or unparsable
      // tracking info becomes null.
      val index = readIntFromIntent(intent)
      
      val source = readStringFromIntent(intent)
      val trackingInfo = readTrackingInfoFromIntent(intent)
      
      val gdpFrag = GdpFragment.newInstance(index, source, trackingInfo)
      // commitNow runs synchronously, so the fragment is attached before onCreate returns.
      supportFragmentManager
          .beginTransaction()
          .replace(
              R.id.container,
              gdpFrag,
              decodeLabel("")
          )
          .commitNow()
    }
  }



  companion object {
    private var keyTable: CharArray? = null
    private lateinit var infoParamName : String
    private lateinit var activityParamName : String
    private lateinit var sessionKeyParamName : String
    private lateinit var indexExtraKey: String
    private lateinit var sourceExtraKey: String
    private lateinit var trackingExtraKey: String

    /**
     * Runs when the companion is first used, so every key is set before any intent is read or
     * written.
     */
    init {
      initStrings()
    }

    fun initStrings(force: Boolean = false) {
      if (force) {
        initStrings()
      }
      infoParamName = decodeLabel("")
      activityParamName  = decodeLabel("")
      sessionKeyParamName = decodeLabel("")
      indexExtraKey = decodeLabel("")
      sourceExtraKey = decodeLabel("")
      trackingExtraKey = decodeLabel("")
    }

    // Decodes an obfuscated string by xor-ing it with a lazily generated key table
    @JvmStatic
    fun decodeLabel(s: String): String {
      var seed = 3
      var table = keyTable
      if (table == null) {
        table = CharArray(32767)
        keyTable = table
        for (index in 0 until 32767) {
          // The constant 81 differs from the 28 used by GamesMenuPopupWindow.decodeString, so the
          // two tables differ and text prepared for one decoder cannot be read with the other.
          seed = (seed + (seed xor index) + 81) % 63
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


    private fun readIntFromIntent(intent: Intent): Int {
      return intent.getIntExtra(indexExtraKey, 0)
    }

    private fun readStringFromIntent(intent: Intent): String? = intent.getStringExtra(sourceExtraKey)

    private fun readTrackingInfoFromIntent(intent: Intent): GameTrackingInfo? {
      var result: GameTrackingInfo? = null
      val strTrackingInfo = intent.getStringExtra(trackingExtraKey)
      // Any parse failure is swallowed and yields null, so bad tracking text never stops the page
      // from opening.
      if (strTrackingInfo !== null) {
        result = try {
          GameTrackingInfo.fromJson(strTrackingInfo)
        } catch (e: Exception) {
          null
        }
      }
      return result
    }

    fun startGdpActivity(
        activity: NetflixActivity,
        sessionKey: String,
        index: Int,
        source: String?,
        trackingInfo: TrackingInfo
    ) {
      val intent = Intent(activity, GdpActivity::class.java)
      NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
      intent.putExtra(indexExtraKey, index)
      intent.putExtra(sourceExtraKey, source)
      // Tracking info travels as its toString text, which the receiving side parses with
      // GameTrackingInfo.fromJson; if the two formats disagree, the page gets null tracking info.
      val strTrackingInfo = trackingInfo.toString()
      intent.putExtra(trackingExtraKey, strTrackingInfo)
      // Started from the given activity, so the intent carries that activity's context and the
      // session key added above.
      activity.startActivity(intent)
    }

  }
}
