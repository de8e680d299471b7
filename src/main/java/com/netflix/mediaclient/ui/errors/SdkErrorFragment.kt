/*
 * Shows a full-screen error screen for an SDK failure and routes the user's choice back to the
 * host. newInstance packs a StatusInfo into the argument bundle. onViewCreated hands that bundle
 * to StatusInfoParser together with the last error code kept by SdkErrorActivity, maps the
 * resulting status to one of several fixed Props presets, fills the title, message and buttons,
 * logs an ErrorOccurred event and ends the render session. The host context must implement
 * Listener, because onAttach casts it and the button actions call back into it. Presets are built
 * lazily in the companion and shared by all instances.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.StatusCodeChecker
import com.netflix.mediaclient.util.StatusInfoParser
import com.netflix.mediaclient.util.TextUtil
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.endSession
import com.netflix.nfgsdk.databinding.SdkErrorFragmentBinding
import drm.widevine.HttpClientFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SdkErrorFragment : Fragment() {

    /**
     * Assigned only on the success path of onCreateView; onViewCreated reads it, so a failed
     * inflate never reaches that read.
     */
    private lateinit var binding: SdkErrorFragmentBinding
    /**
     * Set in onAttach, which runs before the view is created, so click handlers built in
     * onViewCreated can rely on it.
     */
    private lateinit var listener: Listener

    /**
     * One screen preset: title and message strings, up to two buttons, whether the message text
     * comes from the parsed status instead of messageResId, and the error type reported in the log
     * event.
     */
    data class Props(
        @StringRes val titleResId: Int,
        @StringRes val messageResId: Int,
        val primaryAction: Action,
        val secondaryAction: Action? = null,
        val showStatusMessage: Boolean = false,
        val errorType: ErrorType
    ) {
        /**
         * A button label plus the function run on click; the companion supplies these as function
         * references that receive the attached Listener.
         */
        data class Action(
            @StringRes val labelResId: Int,
            val action: (Listener) -> Unit
        )
    }

    /**
     * Callbacks the hosting context must provide; the presets' actions are the only callers shown
     * here.
     */
    interface Listener {
        fun onGoPlayStoreAndRetry()
        fun onKillApp(reason: String)
        fun onFindMoreNetflixGames(reason: String)
        fun onRetry()
        fun onFinish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.sdk_error_fragment, container, false)

        // Bind the required child views; a missing one fails with its resource name
        var missingId = R.id.centerGuideline
        // Each step sets missingId before its lookup, so when the chain stops, missingId names the
        // first view not found. For example, if primaryActionButton is absent, the exception
        // carries the resource name of R.id.primaryActionButton. The guideline is only checked for
        // presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<Guideline>(root, missingId) != null) {
            missingId = R.id.messageTextView
            val messageTextView = ViewBindings.findChildViewById<TextView>(root, missingId)
            if (messageTextView != null) {
                missingId = R.id.primaryActionButton
                val primaryActionButton = ViewBindings.findChildViewById<NetflixTextButton>(root, missingId)
                if (primaryActionButton != null) {
                    // The layout root is cast to ConstraintLayout; a root of another type throws
                    // ClassCastException here rather than the missing-view exception below.
                    val layout = root as ConstraintLayout
                    missingId = R.id.secondaryActionButton
                    val secondaryActionButton = ViewBindings.findChildViewById<NetflixTextButton>(root, missingId)
                    if (secondaryActionButton != null) {
                        missingId = R.id.titleTextView
                        val titleTextView = ViewBindings.findChildViewById<TextView>(root, missingId)
                        if (titleTextView != null) {
                            binding = SdkErrorFragmentBinding(
                                layout,
                                messageTextView,
                                primaryActionButton,
                                secondaryActionButton,
                                titleTextView
                            )
                            return layout
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("" + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored last error code is combined with the argument bundle; the parser decides
        // which one yields the status.
        val lastErrorCode = SdkErrorActivity.getLastErrorCodeValue(view.context)
        val failureStatus = StatusInfoParser.parse(requireArguments(), lastErrorCode)
        val status = failureStatus.status
        // Branches are tried in order, so the explicit codes win over the later checks. For
        // example, -401 always yields the auth-failure preset even if isNoNetwork would also
        // accept it, and -100 falls in the -119..-90 range, where HttpClientFactory decides
        // between the device-restart and game-restart presets.
        val props = when {
            status.value == -401 -> authFailureProps

            status.value == -420 -> authFailureProps

            status.value == -403 -> authFailureProps

            status.value == -402 -> authFailureProps

            StatusCodeChecker.isNoNetwork(status) -> noNetworkProps

            status.value in -119..-90 -> {
                if (HttpClientFactory.instance.isDeviceRestartRequired(context, status)) {
                    deviceRestartProps
                } else {
                    gameRestartProps
                }
            }

            else -> when (status) {
                StatusCode.GAME_UNAVAILABLE_WITH_MESSAGE -> gameNoLongerAvailableProps
                StatusCode.NFGS_INIT_FAILURE -> sdkInitFailedProps
                StatusCode.NO_NETWORK_CONNECTIVITY -> noNetworkProps
                StatusCode.SDK_HTS_TILT_COUNTER_EXPIRED -> tokensExceededProps
                StatusCode.SDK_HTS_TOKEN_COUNTER_EXPIRED -> tokensExceededProps
                StatusCode.GAME_UNSUPPORTED_DEVICE -> gameUpdateProps
                else -> loginFailureProps.copy(
                    showStatusMessage = failureStatus.showMessage
                )
            }
        }

        with(binding) {
            // The message is either the parser's text or the preset string, then a line separator,
            // then the error_code string formatted with status.toString(). For example, a preset
            // message of "Try later" gives "Try later", a new line, then the formatted code line.
            messageTextView.text = StringBuilder().apply {
                append(
                    if (props.showStatusMessage) {
                        failureStatus.message
                    } else {
                        getString(props.messageResId)
                    }
                )

                append(TextUtil.lineSeparator)
                append(getString(R.string.error_code, status.toString()))
            }.toString()

            titleTextView.setText(props.titleResId)

            primaryActionButton.setText(props.primaryAction.labelResId)
            // The listener is read when the button is clicked, not when the handler is set.
            primaryActionButton.setOnClickListener { props.primaryAction.action(listener) }

            secondaryActionButton.apply {
                // labelResId is a non-null Int, so this test is true exactly when a secondary
                // action exists. Among the presets here, only the tokens-exceeded preset sets one;
                // every other preset hides the button.
                if (props.secondaryAction?.labelResId != null) {
                    visibility = View.VISIBLE
                    setText(props.secondaryAction.labelResId)
                    setOnClickListener { props.secondaryAction.action(listener) }
                } else {
                    visibility = View.GONE
                }
            }
        }

        // Log error event
        with(failureStatus) {
            // Logs the chosen preset's error type with the parsed message, the numeric status
            // value as text, and the current gameplay session id.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    props.errorType,
                    ErrorDetails(
                        message,
                        status.value.toString(),
                        true,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
        }

        // Notify we're done rendering
        activity?.let {
            // Runs only while the fragment is attached to an activity; otherwise no session end is
            // reported.
            endSession(it, RenderCompletionReason.Success)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast on attach when the host context does not implement Listener, so clicks can
        // never reach an unset listener.
        listener = context as? Listener ?: throw IllegalStateException(
            context.toString() + ""
        )
    }

    companion object {
        const val TAG = ""

        private const val statusFlagKey = ""
        private const val statusCodeKey = ""
        private const val statusMessageKey = ""

        /**
         * Each preset is created on first access and then reused for every later screen in the
         * process.
         */
        private val gameUpdateProps by lazy { createGameUpdateProps() }
        private val noNetworkProps by lazy { createNoNetworkProps() }
        private val authFailureProps by lazy { createAuthFailureProps() }
        private val gameRestartProps by lazy { createGameRestartProps() }
        private val deviceRestartProps by lazy { createDeviceRestartProps() }
        private val tokensExceededProps by lazy { createTokensExceededProps() }
        private val sdkInitFailedProps by lazy { createSdkInitFailedProps() }
        private val gameNoLongerAvailableProps by lazy { createGameNoLongerAvailableProps() }
        private val loginFailureProps by lazy { createLoginFailureProps() }

        private fun createGameUpdateProps() =
            Props(
                titleResId = R.string.error_game_update_title,
                messageResId = R.string.error_game_update_message,
                primaryAction = Props.Action(labelResId = R.string.error_game_update_cta, action = ::goToPlayStoreAndRetry),
                errorType = ErrorType.appStore
            )

        private fun createDeviceRestartProps() =
            Props(
                titleResId = R.string.error_device_restart_recommended_title,
                messageResId = R.string.error_device_restart_recommended_message,
                primaryAction = Props.Action(labelResId = R.string.label_ok, action = ::killAppForDeviceRestart),
                errorType = ErrorType.drm
            )

        private fun createGameRestartProps() =
            Props(
                titleResId = R.string.error_game_restart_recommended_title,
                messageResId = R.string.error_game_restart_recommended_message,
                primaryAction = Props.Action(labelResId = R.string.label_ok, action = ::killAppForGameRestart),
                errorType = ErrorType.drm
            )

        private fun createGameNoLongerAvailableProps() =
            Props(
                titleResId = R.string.error_game_no_longer_available,
                messageResId = R.string.error_game_no_longer_available_description,
                primaryAction = Props.Action(labelResId = R.string.error_cta_find_more_games_on_netflix, action = ::openMoreGamesAction),
                errorType = ErrorType.config
            )

        private fun createNoNetworkProps() =
            Props(
                titleResId = R.string.error_no_network_title,
                messageResId = R.string.error_no_network_message,
                primaryAction = Props.Action(labelResId = R.string.label_ok, action = ::killAppForNoNetwork),
                errorType = ErrorType.network
            )

        /**
         * Uses the same title and message as the no-network preset, but its OK button finishes the
         * host instead of killing the app.
         */
        private fun createAuthFailureProps() =
            Props(
                titleResId = R.string.error_no_network_title,
                messageResId = R.string.error_no_network_message,
                primaryAction = Props.Action(labelResId = R.string.label_ok, action = ::finishAction),
                errorType = ErrorType.network
            )

        /**
         * Offers a retry as the main action and a log-out as the secondary one.
         */
        private fun createTokensExceededProps() =
            Props(
                titleResId = R.string.error_tokens_exceeded_title,
                messageResId = R.string.error_tokens_exceeded_message,
                primaryAction = Props.Action(labelResId = R.string.error_try_again, action = ::retryAction),
                secondaryAction = Props.Action(labelResId = R.string.error_log_out, action = ::logOutAction),
                errorType = ErrorType.identity
            )

        private fun createSdkInitFailedProps() =
            Props(
                titleResId = R.string.sdk_init_failed_title,
                messageResId = R.string.sdk_init_failed_message,
                primaryAction = Props.Action(labelResId = R.string.label_ok, action = ::killAppForSdkInit),
                errorType = ErrorType.config
            )

        /**
         * Used for every status not matched above, through the copy in onViewCreated.
         */
        private fun createLoginFailureProps() =
            Props(
                titleResId = R.string.error_login_failure_unknown_title,
                messageResId = R.string.error_login_failure_unknown_message,
                primaryAction = Props.Action(labelResId = R.string.label_ok, action = ::killAppForLoginFailure),
                errorType = ErrorType.config
            )

        // Logout callback
        private fun createLogoutCallback(listener: Listener) = object : UserAgentCallback {
            override fun onLoginComplete(status: Status, userId: String?, token: String?) {}

            override fun onProfileChangeComplete(status: Status, userId: String?, userIdToken: String?, membershipToken: String?) {}

            // Only logout completion acts; it finishes the host whatever status the logout
            // returned.
            override fun onLogoutComplete(status: Status, userId: String?) {
                listener.onFinish()
            }

            fun onRefreshProfilesComplete(status: Status) {}
        }

        /**
         * Stores the numeric status value, the fatal flag and the message in the arguments, which
         * onViewCreated later passes to StatusInfoParser.parse.
         */
        fun newInstance(status: StatusInfoParser.StatusInfo): SdkErrorFragment {
            val fragment = SdkErrorFragment()
            val args = Bundle()

            args.putInt(statusCodeKey, status.status.value)
            args.putBoolean(statusFlagKey, status.isFatal)
            args.putString(statusMessageKey, status.message)

            fragment.arguments = args

            return fragment
        }

        private fun goToPlayStoreAndRetry(listener: Listener) {
            listener.onGoPlayStoreAndRetry()
        }

        /**
         * The kill actions differ only in the reason string they pass to onKillApp.
         */
        private fun killAppForDeviceRestart(listener: Listener) {
            listener.onKillApp("")
        }

        private fun killAppForGameRestart(listener: Listener) {
            listener.onKillApp("")
        }

        private fun openMoreGamesAction(listener: Listener) {
            listener.onFindMoreNetflixGames("")
        }

        private fun killAppForNoNetwork(listener: Listener) {
            listener.onKillApp("")
        }

        /**
         * Finishes the host without killing the app; the auth-failure preset uses it.
         */
        private fun finishAction(listener: Listener) {
            listener.onFinish()
        }

        /**
         * Lets the host retry; the tokens-exceeded preset uses it as its main action.
         */
        private fun retryAction(listener: Listener) {
            listener.onRetry()
        }

        private fun logOutAction(listener: Listener) {
            // Each step of the lookup can yield null; then nothing is launched and the listener is
            // never called, so the screen stays as it is.
            val userAgent = NetflixPlatformProvider.getNetflixPlatform()?.getServiceProvider()?.get(UserAgent::class.java)
            userAgent?.apply {
                // The user agent's logout suspends; its end reaches the logout callback on the main thread.
                MainScope().launch {
                    // Suspends until the user-initiated logout returns a status, which is then fed
                    // to a fresh logout callback so the host's onFinish runs afterward.
                    val status = requestNgpAccessLogout(UserAgent.LogoutReason.UserInitiated)
                    createLogoutCallback(listener).onLogoutComplete(status, null)
                }
            }
        }

        private fun killAppForSdkInit(listener: Listener) {
            listener.onKillApp("")
        }

        private fun killAppForLoginFailure(listener: Listener) {
            listener.onKillApp("")
        }
    }
}
