/*
 * Hosts the Compose moderation screen for a ModerationMessage carried in the "moderation_message"
 * intent extra. onCreate reads that extra and builds the view model through
 * ModerationViewModelFactory, passing a handler that forwards to the activity instance of the
 * moment, as the view model outlives a configuration change. It then routes
 * system back presses to the view model and sets the content. onNewIntent hands a newly delivered
 * message to the same view model. The view model calls back into this activity to show toasts,
 * open the guidelines page, dismiss the screen or check access. The companion's starter is the
 * entry point that puts the extra in place.
 */
package com.netflix.mediaclient.ui.moderation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.lifecycle.ViewModelProvider
import com.netflix.activityhost.ActivityHost
import com.netflix.activityhost.ProvideActivityHost
import com.netflix.cl.model.AppView
import com.netflix.compose.theme.HawkinsTheme as AppTheme
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LoggingCompanion
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformClientContextProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.DeviceParams
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.UrlBuilder

class SdkModerationActivity : SdkBaseActivity(), ModerationActionHandler {
    /**
     * Lazy, so the host is only created when setContent first reads it inside onCreate.
     */
    private val activityHost by lazy { ActivityHost.from(this) }

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.SdkModerationActivity

    /**
     * Assigned only after onCreate finds a message; onNewIntent, the back callback and uiScreen
     * all read it and rely on that having happened.
     */
    private lateinit var viewModel: ModerationViewModel

    /**
     * Kept so onNewIntent can re-enable it; it stays null until onCreate registers it.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    override fun onNewIntent(intent: Intent) {
        Log.d(Companion.logTag, "onNewIntent called")
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new extras instead of the
        // launching ones.
        setIntent(intent)
        // Update the viewModel state if the new intent carries data.
        val message =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The class-typed overload exists from API 33 (TIRAMISU); older releases use the
                // deprecated generic form instead.
                intent.getParcelableExtra(
                    "moderation_message",
                    ModerationMessage::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<ModerationMessage>("moderation_message")
            }
        // A delivery without a message closes the screen rather than keeping the previous message
        // on display.
        if (message == null) {
            finish()
            return
        }
        // The existing view model is updated in place, so the composed screen keeps observing the
        // same instance.
        viewModel.setMessage(message)
        // Ensure the back press callback is enabled so back press events are intercepted
        onBackPressedCallback?.isEnabled = true
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(Companion.logTag, "onCreate called")
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        val message =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "moderation_message",
                    ModerationMessage::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<ModerationMessage>("moderation_message")
            }
        // Nothing can be shown without a message, so the activity finishes before any view model,
        // callback or content is set up.
        if (message == null) {
            finish()
            return
        }

        // Null when the platform or its agent manager is absent; if a manager exists but returns
        // no UserAgent, requireNotNull throws IllegalArgumentException.
        val userAgent: UserAgent? =
            NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.let { agentManager ->
                requireNotNull(agentManager.getAgent(UserAgent::class.java))
            }
        val moderationCL = ModerationCLImpl()
        // The activity implements ModerationActionHandler; the handler passes the view model's
        // requests to the override methods below.
        val actionHandler = CurrentActivityHandler(this)
        // The cached logo URL is null when the preference key has never been stored.
        val factory =
            ModerationViewModelFactory(
                message = message,
                userAgent = userAgent,
                moderationCL = moderationCL,
                actionHandler = actionHandler,
                cachedGamesLogoUrl = PreferenceUtils.getString(application, "netflixGameLogoUrlForDiscoveryMenu", null),
            )
        // ViewModelProvider returns an instance already held for this owner and only calls the
        // factory when none exists.
        viewModel =
            ViewModelProvider(
                this,
                factory,
            )[ModerationViewModel::class.java]
        // A view model kept from before a configuration change hands its handler to this instance.
        viewModel.getCloseable<CurrentActivityHandler>(HANDLER_KEY)?.let { it.activity = this }
            ?: viewModel.addCloseable(HANDLER_KEY, actionHandler)

        // Route system back presses through the viewModel.
        onBackPressedCallback =
            object : OnBackPressedCallback(true) {
                // Registered enabled, so every system back press reaches the view model instead of
                // the default back handling.
                override fun handleOnBackPressed() {
                    viewModel.handleBackPressed()
                }
            }.also { callback ->
                onBackPressedDispatcher.addCallback(this, callback)
            }

        // Nests the screen inside the activity host provider, theme, surface and background
        // container, outermost first.
        setContent {
            ProvideActivityHost(activityHost) {
                AppTheme { _ ->
                    Surface {
                        NetflixContainerWithSDKBackground {
                            ModerationScreen(viewModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * The reported screen comes from the view model, so it follows the view model's parentView.
     */
    override fun getUiScreen(): AppView = viewModel.parentView

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun showToast(messageResId: Int) {
        Toast.makeText(this, resources.getText(messageResId), Toast.LENGTH_LONG).show()
    }

    /**
     * The URL carries client info, which is null when no platform context exists, and device
     * parameters. It opens in ExternalLinkActivity tagged with the player id and a fresh session
     * key.
     */
    override fun showCommunityGuidelines(playerId: String?) {
        val platformClientContext = PlatformClientContextProvider.getPlatformClientContext()
        val url =
            UrlBuilder.buildUrl(
                url = "https://help.example/legal/gamescommunityguidelines",
                clientInfo = platformClientContext?.clientInfo(),
                deviceParams = DeviceParams.from(this),
            )
        ExternalLinkActivity.startActivity(
            activityContext = this,
            uri = url,
            pgId = playerId,
            eventUiView = AppView.communityGuideline,
            netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate("openCommunityGuidelines"),
        )
    }

    /**
     * moveTaskToBack(true) sends the whole task to the background and keeps this activity alive;
     * otherwise finish destroys it.
     */
    override fun dismiss(moveTaskToBack: Boolean) {
        if (moveTaskToBack) {
            moveTaskToBack(true)
        } else {
            finish()
        }
    }

    override fun checkPlayerAccess() {
        doCheckAuth()
    }

    /** Forwards to the activity that shows the view model now; cleared with the view model. */
    private class CurrentActivityHandler(var activity: SdkModerationActivity?) : ModerationActionHandler, AutoCloseable {
        override fun showToast(messageResId: Int) { activity?.showToast(messageResId) }
        override fun showCommunityGuidelines(playerId: String?) { activity?.showCommunityGuidelines(playerId) }
        override fun dismiss(moveTaskToBack: Boolean) { activity?.dismiss(moveTaskToBack) }
        override fun checkPlayerAccess() { activity?.checkPlayerAccess() }
        override fun close() { activity = null }
    }

    companion object : LoggingCompanion("SdkModerationActivity") {
        private const val HANDLER_KEY = "actionHandler"

        fun startSdkModerationActivity(
            context: Context,
            netflixActivitySessionKey: String,
            message: ModerationMessage,
        ) {
            Log.d(logTag, "Start SdkModerationActivity")
            val intent =
                Intent(context, SdkModerationActivity::class.java).apply {
                    // NEW_TASK lets a non-Activity context start it, and CLEAR_TOP removes
                    // activities above an existing instance in the task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
                    // The key must match the one onCreate and onNewIntent read, or the activity
                    // finishes immediately.
                    putExtra("moderation_message", message)
                }
            context.startActivity(intent)
        }
    }
}
