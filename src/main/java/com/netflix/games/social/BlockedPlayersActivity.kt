/*
 * Shows the blocked players list as a Compose screen backed by BlockedPlayersViewModel, which is
 * built from the shared social repo. onCreate creates the view model first and then observes its
 * events: NavigateBack closes the screen and Refresh reloads. It sets the themed content last.
 * onStart and every network change reload the list and pass the current connectivity. Callers open
 * the screen through launch, which attaches a session key to the intent.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.activityhost.ActivityHost
import com.netflix.activityhost.ProvideActivityHost
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.blocked.BlockedPlayersEvent
import com.netflix.games.social.ui.blocked.BlockedPlayersViewModel
import com.netflix.games.social.ui.blocked.BlockedPlayersViewModelFactory
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.games.social.ui.screens.BlockedPlayersScreen
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.compose.theme.HawkinsTheme

/**
 * Activity responsible for showing the blocked players list
 */
class BlockedPlayersActivity : SdkBaseActivity() {

    /**
     * Assigned in onCreate; onStart, onNetworkChange and the event observer all depend on it being
     * set there first.
     */
    private lateinit var viewModel: BlockedPlayersViewModel

    private val activityHost by lazy {
        ActivityHost.from(this)
    }

    /**
     * Taken from the shared provider when the activity is constructed, before onCreate.
     */
    private val socialRepo: SocialRepo = SocialRepoProvider.socialRepo()

    private val activityName = NetflixActivityName.BlockedPlayersActivity

    override fun getNetflixActivityName(): NetflixActivityName =
        activityName

    override fun getNetflixActivityResult(): NetflixActivityResult =
        NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider returns the same view model for this activity across configuration
        // changes, so the factory only builds one when none exists yet.
        viewModel = ViewModelProvider(
            this,
            BlockedPlayersViewModelFactory(
                socialRepo = socialRepo,
                screen = getUiScreen()
            )
        )[BlockedPlayersViewModel::class.java]

        // Observing with this activity as the lifecycle owner delivers events only while it is
        // active and removes the observer when it is destroyed.
        viewModel.events.observe(
            this,
            Observer { event: BlockedPlayersEvent ->
                when (event) {
                    BlockedPlayersEvent.NavigateBack -> onBackPressedDispatcher.onBackPressed()
                    // The connectivity check runs at the moment of the event, so the view model
                    // receives the current network state.
                    BlockedPlayersEvent.Refresh -> viewModel.refresh(ConnectivityUtils.isNetworkConnected(this))
                    else -> Unit
                }
            }
        )

        setContent {
            ProvideActivityHost(activityHost) {
                HawkinsTheme {
                    themedContent(it)
                }
            }
        }
    }

    @Composable
    private fun themedContent(theme: Theme) {
        Surface {
            NetflixContainerWithSDKBackground {
                BlockedPlayersScreen(
                    viewModel
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads each time the activity becomes visible, including when returning from another
        // screen.
        viewModel.refresh(ConnectivityUtils.isNetworkConnected(this))
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // Reloads on connectivity changes, so the list can recover after the network comes back.
        viewModel.refresh(ConnectivityUtils.isNetworkConnected(this))
    }

    override fun getUiScreen(): AppView {
        return AppView.gameSocialBlockedPlayersList
    }

    companion object {
        fun launch(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, BlockedPlayersActivity::class.java)
            if (newTask) {
                // Needed when context is not an Activity, since Android requires a new task to
                // start an activity from such a context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // The session key must be on the intent before startActivity is called.
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("blockedPlayersActivity")
            )
            context.startActivity(intent)
        }
    }
}
