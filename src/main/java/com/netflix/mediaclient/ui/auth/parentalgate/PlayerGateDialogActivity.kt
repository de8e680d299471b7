/*
 * Shows the parental player gate: the player types a birth year, PlayerGateViewModel judges it
 * against the configured age gate and counts failures, and the activity closes on success, on the
 * last failed attempt or on Close. The caller suspends in showParentalGateAndWaitForResult until
 * the activity finishes and gets whether the gate was passed.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.nfgsdk.R
import java.util.concurrent.ConcurrentHashMap

class PlayerGateDialogActivity : NetflixActivity() {
    private var viewModel: PlayerGateViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionKey = intent.getStringExtra(EXTRA_SESSION_KEY)
        // Without the platform's config there is no age range to judge against: the gate is not
        // passed.
        val config = PlayerGateDialog.playerGateConfig()
        if (sessionKey == null || config == null) {
            Log.e(TAG, "No player gate config or session key, closing the gate")
            finish()
            return
        }
        Log.d(TAG, "two-step verification: ${intent.getBooleanExtra(EXTRA_TWO_STEP_VERIFICATION, false)}")
        val model = ViewModelProvider(
            this,
            PlayerGateViewModel.Factory(PlayerGateCl(), intent.extras, config, ResultListener(sessionKey))
        )[PlayerGateViewModel::class.java]
        viewModel = model

        setContentView(R.layout.player_gate_dialog)
        bindPlayerGateViews(window.decorView, this, model) { finish() }
        if (savedInstanceState == null) {
            model.startNavigationLevel(this)
        }
        // A touch outside must not pass or skip the gate.
        setFinishOnTouchOutside(false)
    }

    override fun finish() {
        viewModel?.endNavigationLevel(this)
        super.finish()
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.PlayerGateDialogActivity

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.End

    override fun getUiScreen(): AppView =
        intent.getSerializableExtra(EXTRA_APP_VIEW) as? AppView ?: AppView.UNKNOWN

    /**
     * Holds no activity, so a view model that outlives a recreated activity leaks nothing; the
     * outcome is kept under the caller's session key until the caller reads it.
     */
    private class ResultListener(private val sessionKey: String) : PlayerGateViewModel.Listener {
        override fun onBirthYearValidated(birthYear: Int) {
            results[sessionKey] = true
        }

        override fun onDialogCanceled() {
            results[sessionKey] = false
        }
    }

    companion object {
        private const val TAG = "PlayerGateDialogActivity"
        /** Read back by PlayerGateViewModel.Factory from the intent's extras. */
        private const val EXTRA_APP_VIEW = "PlayerGateDialog_app_view"
        private const val EXTRA_LOCATION = "PlayerGateDialog_player_gate_location"
        private const val EXTRA_SESSION_KEY = "PlayerGateDialog_session_key"
        private const val EXTRA_TWO_STEP_VERIFICATION = "PlayerGateDialog_two_step_verification"

        private val results = ConcurrentHashMap<String, Boolean>()

        /**
         * Opens the gate and suspends until it closes. The gate counts as passed only when a valid
         * birth year was entered; closing it, running out of attempts or a missing config does not
         * pass it.
         */
        suspend fun showParentalGateAndWaitForResult(
            context: Context,
            showReason: PlayerGateLocation,
            sessionKey: String,
            twoStepVerification: Boolean
        ): ParentalGateResult {
            NetflixActivityResultHolder.waitForNetflixActivityResult(sessionKey) { key ->
                val intent = Intent(context, PlayerGateDialogActivity::class.java).apply {
                    // The context may not be an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(EXTRA_LOCATION, showReason)
                    putExtra(EXTRA_SESSION_KEY, key)
                    putExtra(EXTRA_TWO_STEP_VERIFICATION, twoStepVerification)
                }
                context.startActivity(NetflixActivity.addNetflixActivitySessionKey(intent, key))
            }
            return ParentalGateResult(results.remove(sessionKey) == true)
        }
    }
}
