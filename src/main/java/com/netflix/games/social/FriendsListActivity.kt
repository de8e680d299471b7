/*
 * Hosts the friends-list screen and is built the same way as the find-friends activity. The start
 * helper attaches a session key and optionally a new-task flag. onCreate gets a
 * FriendsListViewModel from a factory given the social repository and this screen's AppView,
 * routes its action events to onAction and composes FriendsListScreen inside the activity scope,
 * the Hawkins theme, a Surface and the SDK background container. Unlike the find-friends screen,
 * the OpenFindFriends action here launches FindFriendsActivity. Metrics are sent on start, on
 * network change and on Refresh.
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
import com.netflix.games.social.ui.viewmodel.FriendsAction
import com.netflix.games.social.ui.viewmodel.FriendsListViewModel
import com.netflix.games.social.ui.viewmodel.FriendsListViewModelFactory
import com.netflix.games.social.ui.screen.FriendsListScreen
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.MetricsFactory

/**
 * List all your friends
 *
 * @constructor Create empty Friends list activity
 */
class FriendsListActivity : SdkBaseActivity() {

    companion object {
        /**
         * Start this activity from a [context]
         *
         * @param newTask If a new task should be created
         */
        fun start(context: Context, newTask: Boolean = false) {
            // Pass newTask = true when the context is not an Activity, since Android then requires
            // FLAG_ACTIVITY_NEW_TASK to launch.
            val intent = Intent(context, FriendsListActivity::class.java).apply {
                if (newTask) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            // The key is generated from this screen's own label and attached before the intent is
            // started.
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("friendsListActivity")
            )
            context.startActivity(intent)
        }
    }

    /**
     * This is read lazily from composition, so it is first resolved after onCreate has set the
     * content.
     */
    private val activityHost by lazy {
        ActivityHost.from(this)
    }
    /**
     * This must be assigned in onCreate before onStart or an observed action reads it. An earlier
     * read throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FriendsListViewModel

    /**
     * This is initialized when the activity instance is constructed, before onCreate, and is
     * handed to the view model factory.
     */
    private val socialRepo: SocialRepo = SocialRepoProvider.socialRepo()

    override fun getUiScreen(): AppView =
        AppView.gameSocialFriendsList

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.FriendsListActivity

    override fun getNetflixActivityResult(): NetflixActivityResult =
        NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory runs only if no FriendsListViewModel is already stored for this activity, so
        // a recreated activity reuses the same view model.
        viewModel = ViewModelProvider(
            this, FriendsListViewModelFactory(socialRepo, getUiScreen())
        )[FriendsListViewModel::class.java]

        // Observing with the activity as owner ties delivery to its lifecycle.
        viewModel.actionEvents().observe(this) { action ->
            this@FriendsListActivity.onAction(action)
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
        // The default newTask = false is used because this Activity can start another activity
        // directly.
        FriendsAction.OpenFindFriends -> FindFriendsActivity.start(this)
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
        FriendsListScreen(
            viewModel
        )
    }

    override fun onStart() {
        super.onStart()
        // Metrics are sent on every start, so coming back from find friends reports again.
        viewModel.sendMetrics(MetricsFactory.create(this))
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.sendMetrics(MetricsFactory.create(this))
    }
}
