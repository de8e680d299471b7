/*
 * Shows the first-run welcome dialog as Compose content and picks one of three screens. The
 * registration screen is used when the auth view model enables registration, the full-screen kids
 * screen when the kids config enables kids mode, and the plain welcome screen otherwise. onCreate
 * copies enableRegistration, and onCreate and onCreateDialog apply the kids window style only when
 * registration is off. onCreateView then fetches the activity-scoped view models, logs
 * the dialog as shown and builds the ComposeView, and onViewCreated sizes the window. Callbacks in
 * the companion log an event and pass the action to SdkAuthViewModel. Sign-in, get-started and
 * next also dismiss the dialog, while privacy actions leave it open.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeLogger
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeLoggerImpl
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeUi
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModel
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.kids.KidsConfig
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.compose.theme.HawkinsTheme as AppTheme
import com.netflix.nfgsdk.internal.qoe.api.QoeSdk
import com.netflix.window.ActivityWindowInfo
import com.netflix.window.ProvideActivityWindowInfo

class WelcomeDialogFragment : NetflixDialogFragment() {
    
    /**
     * Assigned in onCreateView from the activity's ViewModelProvider.
     */
    private lateinit var viewModel: SdkAuthViewModel
    /**
     * Initialized only when kidsModeEnabled is true; reading it otherwise throws
     * UninitializedPropertyAccessException, and only the kids branch of WelcomeScreen reads it.
     */
    private lateinit var kidsViewModel: KidsWelcomeViewModel

    /**
     * Lazy because it needs requireContext, which is first valid once the fragment is attached
     * (first read in onCreate).
     */
    private val kidsConfig: KidsConfig by lazy { createKidsConfig() }
    /**
     * Read once and then fixed for the fragment's lifetime, so every lifecycle step sees the same
     * mode.
     */
    private val kidsModeEnabled: Boolean by lazy { kidsConfig.isKidsModeEnabled() }
    /**
     * Stays false until onCreate copies it from the view model, so onCreate and onCreateDialog
     * can branch on it.
     */
    private var enableRegistration = false
    /**
     * Lazy because requireActivity throws before the fragment is attached.
     */
    private val windowInfo: ActivityWindowInfo by lazy { createWindowInfo() }
    private val kidsLogger: KidsWelcomeLogger by lazy { createKidsLogger() }

    companion object {
        const val TAG = "WelcomeDialogFragment_TAG"

        /**
         * Makes the activity window info available to every composable below through
         * ProvideActivityWindowInfo.
         */
        @Composable
        private fun WelcomeHost(
            fragment: WelcomeDialogFragment,
            onGetStarted: () -> Unit,
            onSignIn: () -> Unit,
            onPrivacy: () -> Unit
        ) {
            ProvideActivityWindowInfo(fragment.windowInfo) {
                ThemedWelcome(
                    fragment = fragment,
                    onGetStarted = onGetStarted,
                    onSignIn = onSignIn,
                    onPrivacy = onPrivacy
                )
            }
        }

        /**
         * Applies AppTheme and hands the resulting theme down to WelcomeScreen.
         */
        @Composable
        private fun ThemedWelcome(
            fragment: WelcomeDialogFragment,
            onGetStarted: () -> Unit,
            onSignIn: () -> Unit,
            onPrivacy: () -> Unit,
        ) {
            AppTheme { theme ->
                WelcomeScreen(
                    fragment = fragment,
                    onGetStarted = onGetStarted,
                    onSignIn = onSignIn,
                    onPrivacy = onPrivacy,
                    theme = theme
                )
            }
        }

        // Registration takes precedence over kids mode; otherwise the regular welcome screen is shown.
        @Composable
        private fun WelcomeScreen(
            fragment: WelcomeDialogFragment,
            onGetStarted: () -> Unit,
            onSignIn: () -> Unit,
            onPrivacy: () -> Unit,
            theme: Theme
        ) {
            when {
                fragment.enableRegistration -> {
                    KrakenWelcomeLoginScreen(
                        onGetStarted,
                        onSignIn,
                        onPrivacy
                    )
                }
                fragment.kidsModeEnabled -> {
                    // collectAsState recomposes this branch whenever kidsImageData emits. Only
                    // Success yields data; loading, failure and uninitialized all map to null,
                    // which leaves imageUrl null so KidsWelcomeUi also receives
                    // defaultBillboardUrl.
                    val data = when (val fetchState = fragment.kidsViewModel.kidsImageData.collectAsState().value) {
                        is Async.Success -> fetchState.invoke()
                        is Async.Loading,
                        is Async.Fail,
                        Async.Uninitialized -> null
                    }
                    // The image-load lambda captures the data from this composition, so the logged
                    // tracking info belongs to the image that was requested.
                    KidsWelcomeUi(
                        { onNextClick(fragment) },
                        { onPrivacyClick(fragment) },
                        data?.imageUrl,
                        fragment.kidsViewModel.defaultBillboardUrl,
                        { onServerImageLoad(fragment, data, it) }
                    )
                }
                else -> {
                    // This screen receives only the sign-in and privacy callbacks; onGetStarted
                    // reaches only the registration screen.
                    WelcomeUi(
                        onSignIn,
                        onPrivacy
                    )
                }
            }
        }

        private fun WelcomeDialogFragment.createWindowInfo(): ActivityWindowInfo =
            ActivityWindowInfo.from(requireActivity())

        private fun WelcomeDialogFragment.createKidsConfig(): KidsConfigImpl = KidsConfigImpl(requireContext())
        private fun createKidsLogger(): KidsWelcomeLoggerImpl = KidsWelcomeLoggerImpl(Logger)
        private fun onGetStarted(fragment: WelcomeDialogFragment) {
            // Starting and ending the session at once records the navigation as a single event.
            val sessionId = Logger.startSession(Navigate(AppView.getStartedButton, AppView.nmLanding, null, null))
            Logger.endSession(sessionId)
            fragment.viewModel.handleTrial()
            // The view model is called before dismiss, while the fragment and its view model
            // reference are still usable.
            fragment.dismiss()
        }
        private fun onSignIn(fragment: WelcomeDialogFragment) {
            val sessionId = Logger.startSession(Navigate(AppView.signInButton, AppView.nmLanding, null, null))
            Logger.endSession(sessionId)
            fragment.viewModel.handleLogin()
            fragment.dismiss()
        }
        private fun onPrivacy(fragment: WelcomeDialogFragment) {
            // Privacy is logged as a Selected event rather than a navigation session, and the
            // dialog stays open.
            Logger.logEvent(Selected(AppView.privacyPolicy, AppView.nmLanding, CommandValue.SelectCommand, null))
            fragment.viewModel.handlePrivacy(null)
        }

        private fun onNextClick(fragment: WelcomeDialogFragment) {
            // The host activity must be a NetflixActivity; otherwise the cast throws.
            fragment.kidsLogger.onNextButtonClick(fragment.activity as NetflixActivity)
            fragment.viewModel.handleLogin()
            fragment.dismiss()
        }

        private fun onPrivacyClick(fragment: WelcomeDialogFragment) {
            fragment.kidsLogger.onPrivacyClick()
            fragment.viewModel.handlePrivacy(null)
        }

        /**
         * isSuccess comes from the KidsWelcomeUi callback. imageUrlData is null whenever the fetch
         * had not succeeded, and the tracking info is then null too.
         */
        private fun onServerImageLoad(
            fragment: WelcomeDialogFragment,
            imageUrlData: KidsImageUrlData?,
            isSuccess: Boolean
        ) {
            fragment.kidsLogger.onServerImageLoad(
                isSuccess,
                imageUrlData?.trackingInfo
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so enableRegistration is set by now. The registration
        // layout is sized with 840 and the plain screen with 360. Kids mode skips sizing because
        // onCreateDialog already makes its window match the parent.
        if (enableRegistration) {
            setWidthPercent(this, 95,840)
        } else if (!kidsModeEnabled) {
            setWidthPercent(this, 95, 360)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableRegistration = ViewModelProvider(requireActivity(), SdkAuthViewModelFactory(requireActivity()))
            .get(SdkAuthViewModel::class.java).enableRegistration
        if (kidsModeEnabled && !enableRegistration) {
            // setStyle must be called before onCreateDialog so that the dialog is built with this
            // no-frame full-screen theme.
            setStyle(STYLE_NO_FRAME,android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Every mode gets a transparent window background, so the Compose content draws its own
        // surface.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        if (kidsModeEnabled && !enableRegistration) {
            // Kids mode stretches the window to fill the screen in both directions.
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            // Turning off decor fitting lets the kids content draw behind the system bars.
            dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        
        val activity = requireActivity()
        val factory = SdkAuthViewModelFactory(activity)
        
        viewModel = ViewModelProvider(activity, factory).get(SdkAuthViewModel::class.java)
        // Copied from the view model, so later changes on the view model do not switch the screen.
        enableRegistration = viewModel.enableRegistration
        if (kidsModeEnabled) {
            val kidsFactory = KidsWelcomeViewModelFactory(activity)
            // The kids view model is also activity-scoped and is created only in kids mode, which
            // matches the guard in WelcomeScreen.
            kidsViewModel = ViewModelProvider(activity, kidsFactory).get(KidsWelcomeViewModel::class.java)
        }
        if (kidsModeEnabled && !enableRegistration) {
            kidsLogger.onDialogShown(activity as NetflixActivity)
        } else {
            // If QoE has no instance or no navigation tracker, the landing navigation is not
            // logged.
            QoeSdk.getInstance()?.navigationTracker?.startNavigation(
                activity as NetflixActivity,
                AppView.nmLanding,
                null)
        }
        // The callbacks capture this fragment, so each one acts on the current instance's view
        // model and dismisses that instance.
        return ComposeView(requireContext()).apply {
            setContent {
                WelcomeHost(
                    fragment = this@WelcomeDialogFragment,
                    onGetStarted = { onGetStarted(this@WelcomeDialogFragment) },
                    onSignIn = { onSignIn(this@WelcomeDialogFragment) },
                    onPrivacy = { onPrivacy(this@WelcomeDialogFragment) },
                )
            }
        }
    }
}
