/*
 * Runs the SDK sign-in and sign-up flow as a series of non-cancelable dialog fragments hosted by
 * one activity. The companion's start helpers launch the activity in a new task with the caller's
 * session key and at most one extra naming how the flow was entered. processIntent turns those
 * extras into flags for SdkAuthViewModel, on create and again for each new intent. The view model
 * answers with navigation events, collected while the activity is started. onEvent maps each event
 * to a dialog, a hand-off to the profiles gate, an error dialog or finishing the activity, and
 * looks dialogs up by tag so the same one is not shown twice.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.register.AccountFoundDialogFragment
import com.netflix.mediaclient.ui.auth.register.ConfirmTrialDialogFragment
import com.netflix.mediaclient.ui.auth.register.TrialOverDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import kotlinx.coroutines.launch

class SdkAuthActivity : SdkBaseActivity() {
    /**
     * Returned unchanged by getNetflixActivityName.
     */
    private val activityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity
    /**
     * Set in onCreate before collection starts and before processIntent reads it; onNewIntent can
     * use it because Android calls onCreate first.
     */
    private lateinit var viewModel: SdkAuthViewModel

    companion object {
        const val TAG = "SdkAuthActivity"
        /**
         * Each start helper sets at most one of these keys, so a launch carries a single entry
         * reason.
         */
        private const val EXTRA_REASON = "reason"
        private const val EXTRA_CONFIRM_TRIAL = "confirmTrial"
        private const val EXTRA_UPSELL_SIGN_IN = "upsellSignIn"
        private const val EXTRA_UPSELL_SIGN_UP = "upsellSignUp"

        /**
         * Where an upsell into sign-in or sign-up was started from.
         */
        enum class UpsellSourceType {
            /**
             * Constants travel through intents as their name and are read back with valueOf, so a
             * renamed constant no longer matches a name already stored in an intent.
             */
            IN_GAME,
        }

        private fun log(message: String) = Log.log(TAG, message)

        /**
         * Every start carries the caller's session key, which NetflixActivity reports back to
         * NetflixActivityResultHolder when this activity finishes.
         */
        private fun start(context: Context, sessionKey: String, extras: Intent.() -> Unit = {}) {
            val intent = Intent(context, SdkAuthActivity::class.java).apply {
                // Plain assignment replaces any existing flags; a new task is needed when the
                // context is not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Runs after the flags are set; the default lambda adds no extras.
                extras()
            }
            context.startActivity(NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey))
        }

        /**
         * Without extras, processIntent passes false for every flag and null for both upsell
         * sources.
         */
        fun startSdkAuthActivity(context: Context, sessionKey: String) = start(context, sessionKey)

        fun startSdkAuthActivityForProfileGate(context: Context, reason: ProfileGateReason, sessionKey: String) =
            start(context, sessionKey) {
                // Stored as the enum name; processIntent only checks it for null, and the
                // PROFILES_GATE branch parses it back.
                putExtra(EXTRA_REASON, reason.name)
            }

        fun startSdkAuthActivityForConfirmTrial(context: Context, sessionKey: String) =
            start(context, sessionKey) { putExtra(EXTRA_CONFIRM_TRIAL, true) }

        fun startSdkAuthActivityForUpsellSignIn(context: Context, sessionKey: String, upsellSourceType: UpsellSourceType) =
            start(context, sessionKey) { putExtra(EXTRA_UPSELL_SIGN_IN, upsellSourceType.name) }

        fun startSdkAuthActivityForUpsellSignUp(context: Context, sessionKey: String, upsellSourceType: UpsellSourceType) =
            start(context, sessionKey) { putExtra(EXTRA_UPSELL_SIGN_UP, upsellSourceType.name) }
    }

    /**
     * Hands the intent's entry reason to the view model, which picks the first screen. Without a
     * reason a restored view model keeps the screen it was on. An unrecognised name makes valueOf
     * throw IllegalArgumentException.
     */
    private fun processIntent(intent: Intent) {
        // Only whether the reason exists matters here; its value is parsed later when the profiles
        // gate opens.
        val reason = intent.getStringExtra(EXTRA_REASON)
        viewModel.populateAuthFlowStatus(
            this,
            goToProfileGate = reason != null,
            upsellSignInSourceType = intent.getStringExtra(EXTRA_UPSELL_SIGN_IN)?.let { UpsellSourceType.valueOf(it) },
            upsellSignUpSourceType = intent.getStringExtra(EXTRA_UPSELL_SIGN_UP)?.let { UpsellSourceType.valueOf(it) },
            goToUpsellRegister = false,
            goToConfirmTrial = intent.getBooleanExtra(EXTRA_CONFIRM_TRIAL, false)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        log("onCreate()")
        // The provider returns the same view model for this activity across configuration changes,
        // so flow state outlives recreation.
        viewModel = ViewModelProvider(this, SdkAuthViewModelFactory(this)).get(SdkAuthViewModel::class.java)
        // Collection is bound to this activity's lifecycle, so events arrive only while it is at
        // least started; the view model emits on its own coroutine, after this returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigateTo.collect { event -> onEvent(event) }
            }
        }
        // Also runs on recreation, because getIntent keeps the original extras, so the view model
        // gets the same entry flags again.
        processIntent(intent)
        // Together with non-cancelable dialogs, tapping outside the window neither dismisses a
        // dialog nor finishes the activity.
        setFinishOnTouchOutside(false)
    }

    private fun onEvent(event: SdkAuthViewModel.Event) {
        log("VM navigate event $event")
        when (event) {
            is SdkAuthViewModel.Event.NavigateTo -> {
                val destination = event.destination
                log("launchDialog $destination")
                when (destination) {
                    SdkAuthViewModel.AuthFlow.WELCOME -> showWelcomeDialog()

                    is SdkAuthViewModel.AuthFlow.LOGIN -> showLoginDialog(backPressFlow = destination.loginBackPressFlow)

                    SdkAuthViewModel.AuthFlow.CONFIRM_TRIAL -> showDialog(ConfirmTrialDialogFragment.TAG) { ConfirmTrialDialogFragment() }

                    SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND -> showDialog(AccountFoundDialogFragment.TAG) { AccountFoundDialogFragment() }

                    SdkAuthViewModel.AuthFlow.END_TRIAL -> showDialog(TrialOverDialogFragment.TAG) { TrialOverDialogFragment() }

                    SdkAuthViewModel.AuthFlow.PROFILES_GATE -> {
                        log("showProfilesGate and finish activity")
                        // Finishing keeps Back from returning to this activity.
                        ProfilesGateActivity.startProfilesGatesActivity(
                            this,
                            intent.getStringExtra(EXTRA_REASON)?.let { ProfileGateReason.valueOf(it) }
                        )
                        finish()
                    }

                    else -> {
                        // Unhandled destinations leave the activity open on whatever dialog is
                        // showing.
                        Log.log(TAG, "Flow $destination is not handled yet.")
                    }
                }
            }
            is SdkAuthViewModel.Event.ShowServerErrorWithChoice ->
                showDialog(AccountFoundDialogFragment.TAG) { AccountFoundDialogFragment.newInstance(event) }

            is SdkAuthViewModel.Event.ShowServerError -> {
                log("showServerError ${event.errorCode} and launch flow: ${event.destination}")
                // Null parts are dropped before joining: message "Try again" with code "42" gives
                // two lines, the second formatted from error_code; both null gives an empty body.
                // A missing title falls back to the unknown-failure string.
                displayServiceAgentDialog(
                    event.title ?: getString(R.string.error_login_failure_unknown_title),
                    listOfNotNull(event.message, event.errorCode?.let { getString(R.string.error_code, it) })
                        .joinToString("\n"),
                    null,
                    true
                )
            }

            is SdkAuthViewModel.Event.ShowError -> {
                log("showErrorDialog and launch flow: ${event.destination} error: ${event.status}")
                // Errors for any destination other than login end the activity.
                when (event.destination) {
                    // The login dialog shows the error inline itself.
                    is SdkAuthViewModel.AuthFlow.LOGIN -> showLoginDialog()
                    else -> finish()
                }
            }

            SdkAuthViewModel.Event.FinishWithSuccess -> {
                log("VM navigate close event")
                finish()
            }

            else -> log("Event $event is not handled here.")
        }
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = activityName

    /**
     * The result is End whichever path led to finish, including error and profile-gate exits.
     */
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.End

    /**
     * Reported as the login view for every dialog this activity shows.
     */
    override fun getUiScreen(): AppView = AppView.login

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
        // Replacing the stored intent lets the PROFILES_GATE branch read the new reason extra and
        // not the one from the first launch.
        setIntent(intent)
        processIntent(intent)
    }

    /**
     * Opens the login screen filled in with the given credentials, over the dialog that asked for
     * it.
     */
    fun launchLoginScreen(email: String?, password: String?, backPressFlow: LoginBackPressFlow) {
        // Welcome is dismissed first; if a login dialog already exists, these credentials are not
        // applied to it.
        showLoginDialog(email, password, backPressFlow)
    }

    private fun showDialog(tag: String, create: () -> androidx.fragment.app.DialogFragment) {
        // The tag lookup keeps repeated events, such as those re-delivered after collection
        // restarts, from stacking copies of one dialog.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            create().apply {
                // Back press cannot dismiss these dialogs; leaving a screen depends on view model
                // events.
                isCancelable = false
                show(supportFragmentManager, tag)
            }
        }
    }

    private fun showWelcomeDialog() {
        showDialog(WelcomeDialogFragment.TAG) { WelcomeDialogFragment() }
    }

    private fun showLoginDialog(
        email: String? = null,
        password: String? = null,
        backPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE
    ) {
        (supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) as? WelcomeDialogFragment)?.dismiss()

        val loginFragment = supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)
        if (loginFragment == null) {
            LoginDialogFragment.newInstance(email, password, backPressFlow).apply {
                isCancelable = false
                show(supportFragmentManager, LoginDialogFragment.TAG)
            }
        } else {
            (loginFragment as? LoginDialogFragment)?.reset()
        }
    }
}
