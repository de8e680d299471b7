/*
 * Shows an error screen for the SDK and keeps the last shown error code in shared preferences
 * between launches. startSdkErrorActivity builds the launching intent from a session key and any
 * caller arguments. onCreate parses those extras together with the stored code, shows
 * SdkErrorFragment only for a negative status, and then saves that status. Button actions from the
 * fragment arrive through the Listener callbacks and are passed on to base-class methods. The
 * companion sets its key strings through initStrings when it is first initialised, so they are
 * assigned before any preference access.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.SharedPrefs
import com.netflix.mediaclient.util.StatusInfoParser
import com.netflix.nfgsdk.R

class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun getUiScreen(): AppView = AppView.errorDialog

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        val lastErrorCodeValue = getLastErrorCodeValue(this)
        // A missing extras bundle is replaced by an empty one, so the parser always gets a
        // non-null bundle along with the stored code, which is -2 when nothing has been saved yet.
        val failureStatus = StatusInfoParser.parse(extras ?: Bundle(), lastErrorCodeValue)
        // Only error codes (negative values) are shown; anything else closes the screen
        if (failureStatus.statusCode.value < 0) {
            setContentView(R.layout.sdk_error_activity)
            // commitNow runs the replace synchronously, so the fragment is already in
            // R.id.container before the status is saved below.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SdkErrorFragment.newInstance(failureStatus), decodeString(""))
                .commitNow()
            putLastErrorCodeValue(this, failureStatus.statusCode)
        } else {
            Log.d(decodeString(""), decodeString(""))
            finish()
        }
    }

    override fun onBackPressed() {
        // Back moves the whole task behind others instead of finishing this activity.
        moveTaskToBack(true)
    }

    override fun onFindMoreNetflixGames(sessionKey: String) {
        openFindMoreNetflixGames(sessionKey)
    }

    override fun onFinish() {
        finish()
    }

    override fun onGoPlayStoreAndRetry() {
        goPlayStoreAndCheckAuth(decodeString(""))
    }

    override fun onKillApp(sessionKey: String) {
        killApp(sessionKey)
    }

    override fun onRetry() {
        doCheckAuth()
    }

    companion object {
        const val TAG = ""

        @JvmField
        var decodeTable: CharArray? = null

        private lateinit var codeArgName: String
        private lateinit var contextArgName: String
        private lateinit var sessionKeyArgName: String
        private lateinit var lastErrorCodeKey: String

        init {
            initStrings(false)
        }

        /**
         * Decodes an obfuscated string by XOR-ing each character with a lazily built key table.
         */
        @JvmStatic
        fun decodeString(s: String): String {
            var seed = 3
            // The table is built only on the first call and then reused by all later calls.
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                for (index in 0 until 32767) {
                    // seed xor index is never negative, so the sum is positive and the modulo
                    // keeps every entry between 0 and 62.
                    seed = (seed + (seed xor index) + 93) % 63
                    decodeTable!![index] = seed.toChar()
                }
            }
            val result = CharArray(s.length)
            val source = s.toCharArray()
            for (index in s.indices) {
                // The key entry is chosen by position, not by character, so the same character at
                // different indices can map to different results.
                result[index] = (source[index].code xor decodeTable!![index].code).toChar()
            }
            return String(result)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            // With reinit true, a nested call with false assigns the four names first, and then
            // this call assigns them again.
            if (reinit) {
                initStrings(false)
            }
            codeArgName = decodeString("")
            contextArgName = decodeString("")
            sessionKeyArgName = decodeString("")
            lastErrorCodeKey = decodeString("")
        }

        fun getLastErrorCodeValue(context: Context): Int {
            // The default -2 is the value onCreate passes to the parser when no code has been
            // stored.
            return SharedPrefs.getInt(context, lastErrorCodeKey, -2)
        }

        fun putLastErrorCodeValue(context: Context, code: StatusCode): Boolean {
            return SharedPrefs.putInt(context, lastErrorCodeKey, code.value)
        }

        fun startSdkErrorActivity(context: Context, args: Bundle?, activitySessionKey: String) {
            val intent = Intent(context, SdkErrorActivity::class.java)
            // NEW_TASK lets a context that is not an Activity, such as an application context,
            // start this activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            NetflixActivity.addNetflixActivitySessionKey(intent, activitySessionKey)
            if (args != null) {
                // Caller arguments become the extras that onCreate parses.
                intent.putExtras(args)
            }
            context.startActivity(intent)
        }
    }
}
