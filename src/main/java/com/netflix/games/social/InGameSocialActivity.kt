/*
 * Hosts the in-game social flow for one player. start packs the player id, app view and workflow
 * type into intent extras, and onCreate reads them back, builds the view model, issues the
 * workflow's first request once, and renders InGameSocialScreen inside the holder and theme
 * wrappers. The activity finishes itself when the view model's finished emits a non-null value.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.games.social.ui.screen.InGameSocialScreen
import com.netflix.games.social.ui.viewmodel.InGameSocialViewModel
import com.netflix.games.social.ui.friends.SocialViewModelFactory
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.activityhost.ActivityHost
import com.netflix.activityhost.ProvideActivityHost
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ActivityHelper
import com.netflix.compose.theme.HawkinsTheme as Themed
import kotlinx.coroutines.launch

/**
 * Wraps [ProvideActivityHost]
 *
 */
class InGameSocialActivity : SdkBaseActivity() {

    companion object {

        /**
         * Throws NullPointerException when the extra is absent; start always sets it.
         */
        private fun readAppView(intent: Intent): String = intent.getStringExtra("InGameSocialActivity.APP_VIEW")!!

        private fun readWorkflowType(intent: Intent): String = intent.getStringExtra("InGameSocialActivity.IN_GAME_WORKFLOW_TYPE")!!

        /**
         * Nullable, unlike the other readers; onCreate finishes the activity instead of throwing
         * when it is missing.
         */
        private fun readPlayerId(intent: Intent): String? = intent.getStringExtra("InGameSocialActivity.SOCIAL_PLAYER_ID")

        /**
         * Values are stored as strings and parsed back with valueOf, so workflowType round-trips
         * by its enum name.
         */
        fun start(context: Context, playerId: String, appView: AppView, workflowType: WorkflowType, newTask: Boolean) {
            Intent(context, InGameSocialActivity::class.java).let { intent ->
                intent.putExtra("InGameSocialActivity.APP_VIEW", appView.toString())
                intent.putExtra("InGameSocialActivity.IN_GAME_WORKFLOW_TYPE", workflowType.toString())
                intent.putExtra("InGameSocialActivity.SOCIAL_PLAYER_ID", playerId)
                // Starting an activity from a context that is not an Activity requires NEW_TASK.
                // The assignment replaces any existing flags.
                if (newTask) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                NetflixActivity.addNetflixActivitySessionKey(
                    intent,
                    NetflixActivitySessionKeyGenerator.generate("inGameSocialActivity")
                )
                context.startActivity(intent)
            }
        }
    }

    enum class WorkflowType {
        BLOCK_CONFIRMATION, REPORT_CONFIRMATION, SOCIAL_PLAYER
    }

    /**
     * All three flags default to true, and ScreenBody only ever passes these defaults.
     */
    data class EndOfFlowOverrideParams(
        val closeClick: Boolean = true,
        val primaryActionSuccess: Boolean = true,
        val secondaryActionClick: Boolean = true
    )

    private val activityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.InGameSocialActivity

    /**
     * The view model
     */
    private lateinit var viewModel: InGameSocialViewModel

    /**
     * The [SocialRepo] from [SocialRepoProvider]
     */
    private val socialRepo: SocialRepo = SocialRepoProvider.socialRepo()

    /**
     * Provide an [ActivityHost], created on first use.
     */
    private val activityHost by lazy { ActivityHost.from(this) }

    override fun getUiScreen(): AppView {
        // valueOf throws IllegalArgumentException if the stored string is not an AppView constant
        // name. This value also feeds the uiScreen given to the view model factory.
        return AppView.valueOf(readAppView(intent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.init(this)

        val playerId = readPlayerId(intent)

        // Returns before viewModel is assigned or content is set, so the rest of onCreate never
        // runs for a bad intent.
        if (playerId == null) {
            Log.error("InGameSocialActivity", "Unable to start InGameSocialActivity: playerId is null")
            finish()
            return
        }

        // ViewModelProvider returns the same InGameSocialViewModel across configuration changes.
        viewModel = ViewModelProvider(
            this,
            SocialViewModelFactory(
                socialRepo, getUiScreen()
            )
        )[InGameSocialViewModel::class.java]

        val workflowType = WorkflowType.valueOf(readWorkflowType(intent))

        // savedInstanceState is null only on first creation, so a recreated activity does not
        // repeat the load, block or report call on the retained view model.
        if (savedInstanceState == null) {
            when (workflowType) {
                WorkflowType.SOCIAL_PLAYER -> viewModel.loadSocialPlayer(playerId)
                WorkflowType.BLOCK_CONFIRMATION -> viewModel.blockPlayer(playerId, viewModel.isConfirmed())
                WorkflowType.REPORT_CONFIRMATION -> viewModel.reportPlayer(playerId, viewModel.isConfirmed())
            }
        }

        setContent {
            ScreenContent(workflowType)
        }

        // Collection lasts until lifecycleScope is cancelled on destroy; any non-null value of
        // finished finishes the activity.
        lifecycleScope.launch {
            viewModel.finished.collect(FinishOnDiffCollector(this@InGameSocialActivity))
        }
    }

    @Composable
    private fun ScreenContent(workflowType: WorkflowType) {
        // The lazy activity host is created here on first composition. The nesting runs
        // ProvideActivityHost, then Themed, then a transparent Surface, then the screen body.
        ProvideActivityHost(activityHost) {
            ThemedContent(workflowType)
        }
    }

    @Composable
    private fun ThemedContent(workflowType: WorkflowType) {
        Themed { theme ->
            ThemedSurface(theme, workflowType)
        }
    }

    @Composable
    private fun ThemedSurface(theme: Theme, workflowType: WorkflowType) {
        Surface(
            color = Color.Transparent
        ) {
            ScreenBody(workflowType)
        }
    }

    @Composable
    private fun ScreenBody(workflowType: WorkflowType) {
        InGameSocialScreen(
            viewModel, endOfFlowOverrideParams = when (workflowType) {
                WorkflowType.SOCIAL_PLAYER -> null
                WorkflowType.BLOCK_CONFIRMATION, WorkflowType.REPORT_CONFIRMATION -> EndOfFlowOverrideParams()
            }
        )
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName {
        return this.activityName
    }

    /**
     * Reports an ended UI flow no matter how the activity closed.
     */
    override fun getNetflixActivityResult(): NetflixActivityResult {
        return NetflixActivityResult.EndUiFlow
    }
}
