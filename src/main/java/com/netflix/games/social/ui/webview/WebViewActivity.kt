/*
 * Hosts one shared web view that renders a social screen chosen by intent extras. The companion
 * start helpers build the intent with the screen, an optional player id and a background flag.
 * onCreate points the shared view's MutableContextWrapper at this activity and moves the view into
 * this layout. It then wires insets, back handling and event collection into WebViewEventCollector
 * before handleIntent loads the screen. The logging session started in onCreate is closed once, by
 * finish (finished) or endSession (abandoned). onDestroy points the wrapper back at the
 * application context so the shared view stops using this activity's context.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.util.TypedValueCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.logging.SocialSessionLogger
import com.netflix.games.social.logging.SocialSessionLoggerImpl
import com.netflix.games.social.ui.viewmodel.WebViewViewModel
import com.netflix.games.social.ui.viewmodel.WebViewViewModelFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.setSDKBackground
import com.netflix.mediaclient.ui.web_view.SocialWebChromeClient
import com.netflix.mediaclient.util.WebViewUtils
import com.netflix.mediaclient.util.format.StringFormatter
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class WebViewActivity : SdkBaseActivity() {
    private lateinit var webViewContainer: FrameLayout
    internal lateinit var webViewController: WebViewController
    private lateinit var contentView: ViewGroup
    /**
     * Read from the intent in onCreate; it selects both the SDK background and the fade animations
     * used on entry and in finish.
     */
    private var displayBackground: Boolean = false
    /**
     * Non-null from onCreate until the first of finish or endSession; both set it back to null, so
     * a session is finished or abandoned at most once.
     */
    private var session: Session? = null

    internal lateinit var viewModel: WebViewViewModel
    internal lateinit var loadingView: ProgressBar
    /**
     * MainScope, so event collection and alert button actions run on the main thread and may touch
     * views directly.
     */
    internal val scope: CoroutineScope = MainScope()
    internal val sessionLogger: SocialSessionLogger = SocialSessionLoggerImpl()
    // Whether the first render is still pending; cleared once it has either succeeded or failed.
    internal var isRenderPending = true

    companion object : LogTag("nf_SocialWebviewActivity") {
        private const val EXTRA_DISPLAY_BACKGROUND = "extra_display_background"
        private const val EXTRA_SOCIAL_VIEW_KEY = "extra_social_view"
        private const val EXTRA_PLAYER_ID_KEY = "extra_player_id"

        fun startFriendsList(context: Context) {
            val intent = createIntent(
                context,
                SocialView.FRIENDS_LIST,
                displayBackground = true
            )
            context.startActivity(intent)
        }

        fun startPrivacySettings(context: Context) {
            val intent = createIntent(
                context,
                SocialView.PRIVACY_SETTINGS,
                displayBackground = true
            )
            context.startActivity(intent)
        }

        fun startBlockedPlayers(context: Context) {
            val intent = createIntent(
                context,
                SocialView.BLOCKED_PLAYERS,
                displayBackground = true
            )
            context.startActivity(intent)
        }

        fun startPlayerAction(context: Context, playerId: String) {
            val intent = createIntent(context, SocialView.PLAYER_ACTION, playerId, true)
            // The player screens add NEW_TASK, which Android requires when the given context is
            // not an activity; the three list screens leave it unset.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun startBlockPlayer(context: Context, playerId: String) {
            val intent = createIntent(context, SocialView.BLOCK_PLAYER, playerId, true)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun startReportPlayer(context: Context, playerId: String) {
            val intent = createIntent(context, SocialView.REPORT_PLAYER, playerId, true)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        private fun createIntent(
            context: Context,
            socialView: SocialView,
            playerId: String? = null,
            requirePlayerId: Boolean = false,
            displayBackground: Boolean = false
        ): Intent {
            // Only the player screens set requirePlayerId; the list screens pass neither a player
            // id nor the requirement.
            if (requirePlayerId && playerId == null) {
                throw IllegalArgumentException("Player ID is missing!")
            }
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_DISPLAY_BACKGROUND, displayBackground)
            intent.putExtra(EXTRA_SOCIAL_VIEW_KEY, socialView)
            playerId?.let {
                intent.putExtra(EXTRA_PLAYER_ID_KEY, playerId)
            }
            // Every screen gets a session key from the same "friendsActivity" prefix, not only the
            // friends list.
            NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate("friendsActivity"))
            return intent
        }
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName {
        return NetflixActivityStateManager.NetflixActivityName.SocialWebViewActivity
    }

    override fun getUiScreen(): AppView {
        return AppView.webView
    }

    override fun getNetflixActivityResult(): NetflixActivityResult {
        return NetflixActivityResult.EndUiFlow
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.d(logTag, "handleOnBackPressed")
                    // Only allows to navigate back while in READY state,
                    // otherwise, close the webview
                    when (webViewController.bridgeState().value) {
                        BridgeState.READY -> webViewController.goBack()
                        else -> {
                            // Disabling first is required: otherwise the re-dispatch below would
                            // reach this same callback and loop. The callback then stays disabled
                            // for this activity, so the next press gets the default back handling.
                            this.isEnabled = false
                            onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            }
        )

        WebViewUtils.initialize(this)
        setContentView(R.layout.social_webview_container_activity)
        contentView = findViewById<View>(android.R.id.content) as ViewGroup
        webViewContainer = findViewById<View>(R.id.webview_container) as FrameLayout
        loadingView = findViewById<View>(R.id.loading_view) as ProgressBar

        // A missing extra counts as false: no SDK background and no transition animation.
        displayBackground = intent.getBooleanExtra(EXTRA_DISPLAY_BACKGROUND, false)
        if (displayBackground) {
            setSDKBackground(this)
            overridePendingTransition(R.anim.fade_in, 0)
        } else {
            overridePendingTransition(0, 0)
        }
        // Started before the web view is attached, so every later exit path (finish or endSession)
        // has a session to close.
        session = sessionLogger.startSession()

        // Obtain the shared webview and attach it to this activity's context
        webViewController = SocialWebView.getInstance(this).apply {
            (context as MutableContextWrapper).baseContext = this@WebViewActivity
        }

        // The factory receives the same controller, so the view model drives the shared web view
        // shown here.
        viewModel = ViewModelProvider(
            this,
            WebViewViewModelFactory(webViewController)
        )[WebViewViewModel::class.java]

        with(webViewController as SocialWebView) {
            // The shared view may still sit in another activity's container. A View that already
            // has a parent cannot be added elsewhere; addView would throw IllegalStateException.
            val existingParent: ViewGroup? = parent as? ViewGroup
            existingParent?.let {
                it.removeView(this)
                Log.d(logTag, "Removed singleton webview from previous parent before adding it")
            }

            this.id = R.id.social_webview
            // Stays hidden behind loadingView until the collector receives Idle or Ready.
            visibility = View.INVISIBLE

            (webViewContainer).addView(this)
            // Transparent so the SDK background set above shows through the page.
            setBackgroundColor(Color.TRANSPARENT)
            WebViewUtils.applySettings(settings)
        }

        // Setup the insets override
        ViewCompat.setOnApplyWindowInsetsListener(webViewController as View) { view, insets ->
            applyWindowInsets(view, insets)
        }

        // Setup the event listener
        scope.launch {
            // The collector reads loadingView, webViewController and isRenderPending, so all three
            // must be set before this launch, as they are above.
            viewModel.webViewEvents().collect(WebViewEventCollector(this@WebViewActivity))
        }

        if (intent == null) {
            Log.e(
                "SdkBaseActivity",
                "Started with no intent! It should no happen!"
            )
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            return
        }

        // Runs last, after the view, view model and event collection exist, so load events are
        // already observed.
        handleIntent(intent)
    }

    /**
     * Merges the system bar, cutout and IME insets, converts each side from pixels to dp and
     * writes them as CSS custom properties on the page root. Example: a top inset of 96px at
     * density 3.0 becomes '32.0px'. The insets are returned unconsumed.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val safeAreaInsets =
            insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
        // Uses the web view's own context; after the wrapper is rebound in onCreate this resolves
        // to this activity's resources.
        val displayMetrics = (webViewController as SocialWebView).context.resources.displayMetrics
        val javascript =
            """
            document.documentElement.style.setProperty('--android-safe-area-inset-top', '${TypedValueCompat.pxToDp(safeAreaInsets.top.toFloat(), displayMetrics)}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-right', '${TypedValueCompat.pxToDp(safeAreaInsets.right.toFloat(), displayMetrics)}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-bottom', '${TypedValueCompat.pxToDp(safeAreaInsets.bottom.toFloat(), displayMetrics)}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-left', '${TypedValueCompat.pxToDp(safeAreaInsets.left.toFloat(), displayMetrics)}px');
            """
        (webViewController as SocialWebView).evaluateJavascript(javascript, null)
        return insets
    }

    override fun onStart() {
        super.onStart()
        // A bridge left in ERROR is reloaded in place without finishing. The game play session id
        // is pushed on every start, not only after a reset.
        if (webViewController.bridgeState().value == BridgeState.ERROR) {
            Log.w(logTag, "Bridge is in error state, calling resetWebView")
            resetWebView(
                finishActivity = false,
                reload = true,
                reason = SocialSessionLoggerImpl.ResetReason.ON_START_BRIDGE_IN_ERROR_STATE
            )
        }
        webViewController.updateGamePlaySessionId(NetflixPlatformProvider.gamePlaySessionId)
    }

    override fun onDestroy() {
        val webView = webViewController as View
        // The shared view's context is the MutableContextWrapper rebound in onCreate.
        val context = (webView.context as MutableContextWrapper)
        context.baseContext = this.applicationContext
        // finish usually removes the view already; removing a view that is not a child does
        // nothing.
        webViewContainer.removeView(webView)
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Finishes (rather than abandons) the session. It detaches the shared web view right away so
     * another instance can take it before onDestroy runs.
     */
    override fun finish() {
        super.finish()
        session?.let{
            sessionLogger.finishSession(it)
            session = null
        }
        webViewContainer.removeView(webViewController as View)
        if (displayBackground) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Resets the controller with the given options and, by default, finishes the activity. onStart
     * passes finishActivity = false and reload = true to recover in place.
     */
    internal fun resetWebView(
        clearState: Boolean = true,
        finishActivity: Boolean = true,
        errorCode: Int? = null,
        reload: Boolean = false,
        reason: SocialSessionLoggerImpl.ResetReason
    ) {
        webViewController.reset(clearState, reason, reload, errorCode)
        if (finishActivity) {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Installs the chrome client and touch listener on every load, including loads from
     * onNewIntent, then asks the view model to load the screen.
     */
    private fun loadView(socialView: SocialView, playerId: String?) {
        Log.d(logTag, "loadView $socialView with playerID $playerId")
        (webViewController as SocialWebView).webChromeClient = SocialWebChromeClient()
        (webViewController as SocialWebView).setOnTouchListener { view: View, motionEvent: MotionEvent ->
            handleTouch(
                view,
                motionEvent
            )
        }
        viewModel.load(socialView, playerId)
    }

    /**
     * Gives the web view focus on down and up so page inputs can receive keyboard input. Returning
     * false lets the web view still handle the touch.
     */
    private fun handleTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> if (!view.hasFocus()) {
                view.requestFocus()
            }
        }
        return false
    }

    private fun handleIntent(intent: Intent) {
        // If the screen extra is missing or not a SocialView, nothing is loaded and the web view
        // keeps its current page.
        intent.getSerializableExtra(EXTRA_SOCIAL_VIEW_KEY)?.let {
            val socialView = it as? SocialView
            if (socialView != null) {
                val playerId = intent.getStringExtra(EXTRA_PLAYER_ID_KEY)
                loadView(socialView, playerId)
            }
        }
    }

    /**
     * Reuses the existing web view, view model and session; only the requested screen changes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("SdkBaseActivity", "Received new intent when UI is visible")
        handleIntent(intent)
    }

    internal fun showAlert(
        title: String?,
        message: String?,
        primaryText: String,
        onPrimary: () -> Unit,
        secondaryText: String?,
        onSecondary: (() -> Unit)?
    ) {
        // Each callback is wrapped in a new lambda; a null onSecondary stays null, so the dialog
        // gets no secondary action.
        displayServiceAgentDialog(
            title.orEmpty(),
            message.orEmpty(),
            primaryText,
            { onPrimary() },
            secondaryText,
            onSecondary?.let { { it() } },
            false
        )
    }

    internal fun finishNetflixActivities() {
        sendFinishNetflixActivitiesBroadcast()
    }

    /**
     * Puts the message on the first line and the label on a second line, filled with the prefixed
     * code. Example: error 8001 inserts "NGP-2-8001" as errorCode.
     */
    internal fun formatError(@StringRes messageId: Int, error: Int): String {
        return "${getString(messageId)}\n${StringFormatter.from(getString(R.string.label_error_code)).put("errorCode", "NGP-2-$error").format()}"
    }

    /**
     * Abandons rather than finishes the session; because session becomes null, a later finish logs
     * nothing more.
     */
    internal fun endSession() {
        session?.let {
            sessionLogger.abandonSession(it)
            session = null
        }
    }
}
