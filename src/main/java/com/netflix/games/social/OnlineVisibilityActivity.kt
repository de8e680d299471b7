/*
 * Hosts the online-visibility screen. On create it gets an OnlineVisibilityViewModel built from
 * the social repo and screen id, observes its events, and sets Compose content that nests
 * OnlineVisibilityScreen inside the activity host, app theme, surface and SDK background.
 * Connectivity is pushed into the view model at start, on each network change and whenever the
 * view model asks for a refresh. Back navigation is also driven by view model events.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.compose.theme.HawkinsTheme as AppTheme
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.games.social.ui.screen.OnlineVisibilityScreen
import com.netflix.games.social.ui.visibility.OnlineVisibilityEvent
import com.netflix.games.social.ui.visibility.OnlineVisibilityViewModel
import com.netflix.games.social.ui.visibility.OnlineVisibilityViewModelFactory
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.activityhost.ActivityHost
import com.netflix.activityhost.ProvideActivityHost
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtils

internal class OnlineVisibilityActivity : SdkBaseActivity() {

  private val activityHost by lazy {
    ActivityHost.from(this)
  }

  private val socialRepo: SocialRepo = SocialRepoProvider.socialRepo()

  override fun getUiScreen(): AppView = AppView.gameSocialOnlineVisibility
  override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.OnlineVisibilityActivity
  override fun getNetflixActivityResult(): NetflixActivityResult =
    NetflixActivityResult.EndUiFlow

  /**
   * Assigned in onCreate before the content is set and before onStart reads it; reading it any
   * earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var viewModel: OnlineVisibilityViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The factory hands the repo and screen to the view model, and ViewModelProvider keeps one
    // instance per activity across configuration changes, so a recreated activity re-observes
    // existing state.
    ViewModelProvider(
      this,
      OnlineVisibilityViewModelFactory(socialRepo, getUiScreen()),
    )[OnlineVisibilityViewModel::class.java].also {
      viewModel = it
    }.event.observe(this) {
      when (it) {
        OnlineVisibilityEvent.Idle -> {
          // Nothing to do
        }

        // Going through the dispatcher gives registered back callbacks the first chance to handle
        // the press.
        OnlineVisibilityEvent.NavigateBack -> onBackPressedDispatcher.onBackPressed()
        OnlineVisibilityEvent.NoAction -> {}
        // Reads connectivity fresh from the system at the moment the view model asks.
        OnlineVisibilityEvent.RefreshNetworkState -> viewModel.updateNetworkState(NetworkUtils.isConnected(this))
      }
    }

    setContent {
      Screen()
    }
  }

  @Composable
  private fun Screen() {
    ProvideActivityHost(activityHost) {
      Wrapper()
    }
  }

  @Composable
  private fun Wrapper() {
    AppTheme { theme ->
      SurfaceContent(
        theme = theme,
      )
    }
  }

  @Composable
  private fun SurfaceContent(theme: Theme) {
    Surface {
      Container()
    }
  }

  @Composable
  private fun Container() {
    NetflixContainerWithSDKBackground {
      ScreenBody()
    }
  }

  @Composable
  private fun ScreenBody() {
    OnlineVisibilityScreen(viewModel)
  }

  override fun onStart() {
    super.onStart()
    // Keeps the screen's connectivity current on every return to the foreground, not only when a
    // change is reported.
    viewModel.updateNetworkState(NetworkUtils.isConnected(this))
  }

  override fun onNetworkChange() {
    super.onNetworkChange()
    viewModel.updateNetworkState(NetworkUtils.isConnected(this))
  }

  companion object {
    /**
     * Passing newTask is needed when context is not an Activity, since Android rejects starting an
     * activity from such a context without FLAG_ACTIVITY_NEW_TASK.
     */
    fun start(
      context: Context,
      newTask: Boolean = false,
    ) {
      Intent(
        context,
        OnlineVisibilityActivity::class.java,
      ).apply {
        if (newTask) {
          // Assignment replaces the flags, which is harmless on this freshly built intent.
          flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Tags the intent with a session key generated from a fixed name.
        NetflixActivity.Companion.addNetflixActivitySessionKey(
          this,
          NetflixActivitySessionKeyGenerator.generate("onlineVisibilityActivity"),
        )
      }.also {
        context.startActivity(it)
      }
    }
  }
}
