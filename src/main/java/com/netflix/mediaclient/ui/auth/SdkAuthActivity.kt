package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.service.values
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.util.AuthFailureError
import com.netflix.nfgsdk.R

class SdkAuthActivity : SdkBaseActivity() {
    private val activityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity
    private lateinit var viewModel: SdkAuthViewModel

    companion object {
        const val TAG = "SdkAuthActivity"

        private fun log(message: String) = Log.JSONException(TAG, message)

        fun startSdkAuthActivity(context: Context) {
            val intent = Intent(context, SdkAuthActivity::class.java).apply {
                // This flag is required because the context may not be an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForProfileGate(context: Context, reason: ProfileGateReason) {
            val intent = Intent(context, SdkAuthActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The enum name is sent as a plain string; processIntent parses it back with
                // valueOf.
                putExtra("reason", reason.name)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Without a "reason" extra this does nothing. An unrecognised name makes valueOf throw
     * IllegalArgumentException.
     */
    private fun processIntent(intent: Intent) {
        val reason = intent.getStringExtra("reason")
        if (reason != null) {
            ProfilesGateActivity.startProfilesGatesActivity(this, ProfileGateReason.valueOf(reason))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        log("onCreate()")
        // finish() inside processIntent does not end onCreate; the view model below is still
        // created, checked and observed.
        processIntent(intent)
        AuthFailureError.NoConnectionError()
        AuthFailureError.NetworkError(this)
        viewModel = ViewModelProvider(this, SdkAuthViewModelFactory()).get(SdkAuthViewModel::class.java)
        viewModel.checkAuthStatus()
        // Observation is bound to this activity's lifecycle, so events arrive only while it is at
        // least started.
        viewModel.navigateTo.observe(this) { event ->
            log("VM navigate event $event")
            when (event) {
                is SdkAuthViewModel.Event.NavigateTo -> {
                    val destination = event.destination
                    log("launchDialog $destination")
                    when (destination) {
                        SdkAuthViewModel.AuthFlow.WELCOME -> {
                            if (!AuthFailureError.ServerError()) {
                                // The welcome dialog is passed as the notice's callback here
                                // instead of being shown directly.
                                displayServiceAgentDialog(
                                    getString(R.string.ngp_device_requirements_not_met_title),
                                    getString(R.string.npg_device_requirements_not_met_message),
                                    getString(R.string.label_ok),
                                    { showWelcomeDialog() },
                                    true
                                )
                            } else {
                                showWelcomeDialog()
                            }
                        }

                        SdkAuthViewModel.AuthFlow.LOGIN -> {
                            showLoginDialog()
                        }

                        SdkAuthViewModel.AuthFlow.PROFILES_GATE -> {
                            log("showProfilesGate and finish activity")
                            // No reason extra is added on this path. Finishing keeps Back from
                            // returning to this activity.
                            startActivity(Intent(this, ProfilesGateActivity::class.java))
                            finish()
                        }

                        else -> {
                            Log.JSONException(TAG, "Flow ${destination.name} is not handled yet.")
                        }
                    }
                }
                is SdkAuthViewModel.Event.ShowError -> {
                    log("showErrorDialog and launch flow: ${event.destination} error: ${event.status}")
                    val destination = event.destination
                    when (destination) {
                        SdkAuthViewModel.AuthFlow.LOGIN -> {
                            // This is an identity comparison. The app-update path skips the login
                            // dialog; if any link in the chain below is null, nothing happens and
                            // the activity stays open.
                            if (event.status === ParseError.snapshot) {
                                Log.JSONException(TAG, "Starting onAppUpdateRequired workflow")
                                values.NoConnectionError()?.values()?.onAppUpdateRequired()
                            } else {
                                showLoginDialog()
                                handleErrors(event.status)
                            }
                        }

                        else -> finish()
                    }
                }

                SdkAuthViewModel.Event.Close -> {
                    log("VM navigate close event")
                    finish()
                }
            }
        }
        // Touches outside the window must not finish the activity in the middle of authentication.
        setFinishOnTouchOutside(false)
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = activityName

    override fun onDestroy() {
        log("onDestroy() activity")
        super.onDestroy()
    }

    override fun finish() {
        log("finishing activity...")
        super.finish()
    }

    override fun onPause() {
        log("onPause()")
        super.onPause()
    }

    override fun onResume() {
        log("onResume()")
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processIntent(intent)
    }

    private fun showWelcomeDialog() {
        val welcomeFragment = supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG)
        // The fragment manager may already hold this dialog, for example after recreation or a
        // repeated event, so a second copy is never added.
        if (welcomeFragment == null) {
            WelcomeDialogFragment().apply {
                isCancelable = false
                show(supportFragmentManager, WelcomeDialogFragment.TAG)
            }
        }
    }

    private fun showLoginDialog() {
        (supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) as? WelcomeDialogFragment)?.dismiss()

        val loginFragment = supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)
        // An existing login dialog is reset rather than stacked with a new one.
        if (loginFragment == null) {
            LoginDialogFragment().apply {
                isCancelable = false
                show(supportFragmentManager, LoginDialogFragment.TAG)
            }
        } else {
            (loginFragment as? LoginDialogFragment)?.reset()
        }
    }
}
