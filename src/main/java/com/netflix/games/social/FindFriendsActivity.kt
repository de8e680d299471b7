/*
 * Hosts the find-friends screen. The static start helper builds the launching intent. onCreate
 * obtains a FindFriendsViewModel built from the social repository and this screen's AppView,
 * subscribes to its action events and sets the Compose content. That content wraps
 * FindFriendsScreen in the activity scope, the Hawkins theme, a Surface and the SDK background,
 * from the outside in. Actions from the view model become back navigation, a metrics resend or the
 * finish broadcast, and metrics are also sent on every start and network change.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.netflix.activityhost.ActivityHost
import com.netflix.activityhost.ProvideActivityHost
import com.netflix.compose.theme.HawkinsTheme
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.games.social.ui.viewmodel.FindFriendsViewModel
import com.netflix.games.social.ui.viewmodel.FindFriendsViewModelFactory
import com.netflix.games.social.ui.viewmodel.FriendsAction
import com.netflix.games.social.ui.screen.FindFriendsScreen
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.MetricsFactory

/**
 * Activity for finding friends
 *
 * @constructor Create empty Find friends activity
 */
class FindFriendsActivity : SdkBaseActivity() {

    companion object {
        /**
         * Start this activity from a [context]
         *
         * @param newTask If a new task should be created
         */
        fun start(context: Context, newTask: Boolean = false) {
            // The flag is set only on request. Callers starting from a non-activity Context must
            // pass newTask = true, because Android will not start an activity from such a context
            // without FLAG_ACTIVITY_NEW_TASK.
            val intent = Intent(context, FindFriendsActivity::class.java).apply {
                if (newTask) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            // The session key is put on the intent before startActivity so that it travels with
            // the launch, and it is generated from this screen's own label.
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("findFriendActivity")
            )
            context.startActivity(intent)
        }
    }

    /**
     * This is resolved lazily on first read, which happens during composition after onCreate has
     * set the content.
     */
    private val activityHost by lazy {
        ActivityHost.from(this)
    }
    /**
     * onCreate assigns this, and onStart, onNetworkChange and action handling read it later. A
     * read before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FindFriendsViewModel

    private val socialRepo: SocialRepo = SocialRepoProvider.socialRepo()

    override fun getUiScreen(): AppView =
        AppView.gameSocialFindFriends

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.FindFriendsActivity

    override fun getNetflixActivityResult(): NetflixActivityResult =
        NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the existing view model for this activity across configuration
        // changes, so the factory is used only when no view model exists yet.
        viewModel = ViewModelProvider(
            this, FindFriendsViewModelFactory(socialRepo, getUiScreen())
        )[FindFriendsViewModel::class.java]

        // The activity is the observer's owner, so delivery follows its lifecycle, and each
        // emitted FriendsAction is routed to onAction.
        viewModel.actionEvents().observe(this) { action ->
            this@FindFriendsActivity.onAction(action)
        }

        setContent {
            ActivityContent()
        }
    }

    /**
     * Called whenever an action user action requires updating the activity
     *
     * @param action The action that needs to be handled
     */
    private fun onAction(action: FriendsAction) = when (action) {
        FriendsAction.Back -> onBackPressedDispatcher.onBackPressed()
        FriendsAction.Refresh -> viewModel.sendMetrics(MetricsFactory.create(this))
        FriendsAction.Finish -> sendFinishNetflixActivitiesBroadcast()
        // As an expression-bodied when, this must cover every action, so opening find friends,
        // which would lead to this same screen, does nothing.
        FriendsAction.OpenFindFriends -> {}
    }

    /**
     * Top level of activity
     */
    @Composable
    private fun ActivityContent() {
        ProvideActivityHost(activityHost) {
            ThemedContent()
        }
    }

    /**
     * Container for setting the theme
     */
    @Composable
    private fun ThemedContent() {
        HawkinsTheme {
            ThemedSurface()
        }
    }

    /**
     * Wrapper for a surface
     */
    @Composable
    private fun ThemedSurface() {
        Surface {
            ContainerContent()
        }
    }

    /**
     * Container for displaying a background
     */
    @Composable
    private fun ContainerContent() {
        NetflixContainerWithSDKBackground { ScreenBody() }
    }

    /**
     * Container for the displayed screen
     */
    @Composable
    private fun ScreenBody() {
        FindFriendsScreen(
            viewModel
        )
    }

    override fun onStart() {
        super.onStart()
        // Metrics are sent on each start, not only the first, so returning to the screen reports
        // again.
        viewModel.sendMetrics(MetricsFactory.create(this))
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.sendMetrics(MetricsFactory.create(this))
    }
}
