/*
 * Base activity for SDK screens. It reads a session key from each launch intent and, when the
 * activity really finishes, reports its result under every collected key to
 * NetflixActivityResultHolder, which resumes the waiting callers. Lifecycle callbacks feed
 * NetflixActivityStateManager, which counts visible SDK screens and remembers the last one
 * stopped. A local broadcast lets any instance close every registered instance at once. Each
 * activity tracks at most one dialog at a time, and the user's locale is forced into the
 * activity's configuration before resources are used.
 */
package com.netflix.mediaclient.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.play.core.splitcompat.SplitCompat
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.contract.NetflixActivityContract
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.error.AlertDialogDescriptor
import com.netflix.mediaclient.service.user.UserLocaleRepository
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.widget.AlertDialogFactory
import com.netflix.mediaclient.ui.widget.UpdateDialog
import com.netflix.mediaclient.util.LaunchIntentUtils
import com.netflix.mediaclient.util.l10n.ConfigurationUtils
import com.netflix.mediaclient.util.makeFullscreen
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationMetricsListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.impl.navigation.RenderNavigationTracker

private const val TAG = "netflixActivity"
private const val ACTION_FINISH_ACTIVITY = "com.netflix.ACTION_FINISH_ACTIVITY"
private const val NETFLIX_ACTIVITY_SESSION_KEY_EXTRA = "netflixActivitySessionKey"

abstract class NetflixActivity : AppCompatActivity(), NetflixActivityContract, NavigationMetricsListener {

    /**
     * Assigned in onCreate and passed to AlertDialogFactory, so the service-agent dialogs can only
     * be shown after onCreate has run.
     */
    private lateinit var mainHandler: Handler
    /**
     * Last dialog created through displayDialog; it is dismissed when a newer one replaces it or
     * in onDestroy.
     */
    private var currentDialog: Dialog? = null

    private val renderSessionTracker = RenderNavigationTracker()

    /**
     * Guards the create, dismiss and replace sequence on currentDialog in displayDialog.
     */
    private val dialogLock = Object()

    /**
     * Lazy so it is built on first registration in onCreate; the same instance must be passed to
     * unregisterReceiver in onDestroy.
     */
    private val finishReceiver by lazy { FinishNetflixActivitiesReceiver(this) }

    /**
     * Keys from the start intent and every later onNewIntent; as a set, a repeated key is notified
     * only once.
     */
    private val sessionKeys = mutableSetOf<String>()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no platform the host app's entry intent is started when one exists; finish() only
        // schedules the close, so the rest of onCreate still runs.
        if (NetflixPlatformProvider.netflixPlatformProperty == null) {
            Log.w(TAG, "SDK is not created, stop activity and redirecting to launcher.")
            val entryIntent = LaunchIntentUtils.getEntryIntent(this)
            if (entryIntent != null) {
                Log.i(TAG, "Starting hosting app main activity...")
                startActivity(entryIntent)
            }
            finish()
        }

        mainHandler = Handler(Looper.getMainLooper())

        NetflixActivityStateManager.onNetflixActivityCreate(this)
        val startIntent = intent

        // Throws IllegalStateException when the intent has no key extra, so every launch must go
        // through addNetflixActivitySessionKey.
        trackSessionKey(startIntent)

        // Any instance calling sendFinishNetflixActivitiesBroadcast reaches all instances
        // registered in this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            finishReceiver,
            IntentFilter(ACTION_FINISH_ACTIVITY),
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Log.i(TAG, "New intent was received: ${intent.getStringExtra(NETFLIX_ACTIVITY_SESSION_KEY_EXTRA)}")

        // An instance that is reused gets the new caller's key too, so that caller's wait also
        // resumes when this activity finishes.
        trackSessionKey(intent)
    }

    private fun trackSessionKey(intent: Intent) {
        val key = intent.getStringExtra(NETFLIX_ACTIVITY_SESSION_KEY_EXTRA)
            ?: throw IllegalStateException(
                "NetflixActivity${getNetflixActivityName()} was" +
                    " started without providing a unique id. Please include," +
                    " \"netflixActivityId\" in your intent extras.",
            )
        sessionKeys.add(key)
        Log.i(TAG, "Intent tracking activity session with Id: $key")
        Log.i(TAG, "Current session keys: $sessionKeys")
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        NetflixActivityStateManager.onNetflixActivityStart(this)
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        NetflixActivityStateManager.onNetflixActivityStop(this)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()

        // Unregistering here pairs with the registration in onCreate, so a destroyed instance no
        // longer receives the finish broadcast.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        val dialog = currentDialog
        if (dialog != null) {
            dialog.dismiss()
            currentDialog = null
        }

        // We must return result when activity really finishes.
        if (isFinishing) {
            // A null result from the subclass becomes EndWithMissingResult, so waiting callers
            // still resume. A destroy without finishing, such as a configuration change, sends
            // nothing.
            val result = getNetflixActivityResult() ?: run {
                Log.i(TAG, "NetflixActivityResult is null. Defaulting to EndWithMissingResult")
                NetflixActivityResult.EndWithMissingResult
            }
            // Example: with keys {"a", "b"}, both callers get the same result. notifyResult
            // ignores a key that has no pending waiter.
            for (sessionKey in sessionKeys) {
                Log.i(TAG, "End session with id: $sessionKey result: $result")
                NetflixActivityResultHolder.notifyResult(sessionKey, result)
            }
        }
    }

    @CallSuper
    override fun finish() {
        super.finish()

        // An explicit finish clears the remembered last-stopped activity, so it is not treated as
        // one left in the background.
        NetflixActivityStateManager.onNetflixActivityExplicitFinish(getNetflixActivityName())
    }

    /**
     * Uses the generic login-failure title and then the OK label as defaults.
     */
    fun displayServiceAgentDialog(
        message: String,
        posButtonHandler: Runnable?,
        cancellable: Boolean,
    ) {
        displayServiceAgentDialog(
            getString(R.string.error_login_failure_unknown_title),
            message,
            posButtonHandler,
            cancellable,
        )
    }

    fun displayServiceAgentDialog(
        title: String,
        message: String,
        posButtonHandler: Runnable?,
        cancellable: Boolean,
    ) {
        displayServiceAgentDialog(
            title,
            message,
            getString(R.string.label_ok),
            posButtonHandler,
            cancellable,
        )
    }

    /**
     * Open, so subclasses can intercept every single-button variant; it passes a null cta2, which
     * selects the one-button descriptor.
     */
    open fun displayServiceAgentDialog(
        title: String,
        message: String,
        cta: String,
        posButtonHandler: Runnable?,
        cancellable: Boolean,
    ) {
        displayServiceAgentDialog(title, message, cta, posButtonHandler, null, null, cancellable)
    }

    fun displayServiceAgentDialog(
        title: String,
        message: String,
        cta1: String,
        posButtonHandler: Runnable?,
        cta2: String?,
        negButtonHandler: Runnable?,
        cancellable: Boolean,
    ) {
        // No dialog is built once the activity is finishing or destroyed, so none can attach to a
        // dead window.
        if (isFinishing || isDestroyed) {
            return
        }

        // A non-null cta2 selects the two-button descriptor; negButtonHandler is used only on that
        // path.
        val descriptor = if (cta2 != null) {
            AlertDialogFactory.TwoButtonAlertDialogDescriptor(
                title,
                message,
                cta1,
                posButtonHandler,
                cta2,
                negButtonHandler,
            )
        } else {
            AlertDialogDescriptor(title, message, cta1, posButtonHandler)
        }

        val builder = AlertDialogFactory.createDialog(this, mainHandler, descriptor)
        builder.setCancelable(cancellable)
        displayDialog(builder)
    }

    /**
     * Returns the created dialog, or null when there is no builder or the activity is finishing or
     * destroyed.
     */
    fun displayDialog(builder: UpdateDialog.Builder?): Dialog? {
        if (builder == null || isFinishing || isDestroyed) {
            return null
        }

        // The new dialog is created before the previous one is dismissed, and both steps happen
        // under the lock, so only one dialog stays tracked.
        synchronized(dialogLock) {
            val dialog = builder.create()
            currentDialog?.dismiss()
            // The flag is set only around the fullscreen and visibility setup and is cleared
            // afterwards, so the returned dialog can take focus again.
            dialog.window!!.setFlags(
                FLAG_NOT_FOCUSABLE,
                FLAG_NOT_FOCUSABLE,
            )
            dialog.makeFullscreen()
            dialog.show()
            // Copies the activity's system UI visibility so the dialog matches the activity's
            // current bar state.
            dialog.window!!.decorView.systemUiVisibility = window.decorView.systemUiVisibility
            dialog.window!!.clearFlags(FLAG_NOT_FOCUSABLE)
            currentDialog = dialog
            return dialog
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Reads the locale through the new base context, because this runs before the activity is
        // fully attached.
        applyOverrideConfiguration(ConfigurationUtils.withLocale(Configuration(), localeFor(newBase)))
        try {
            // A SplitCompat failure is only logged, so the activity still starts.
            SplitCompat.install(applicationContext)
        } catch (t: Throwable) {
            Log.e(TAG, t, "SplitCompat install failed.")
        }
    }

    override fun applyOverrideConfiguration(newConfig: Configuration) {
        // Every override configuration, including the one from attachBaseContext, gets the user
        // locale merged in before reaching the superclass.
        val baseConfig = ConfigurationUtils.withLocale(newConfig, localeFor(this.baseContext))
        Log.i(TAG, "Applying updated config:$baseConfig")
        super.applyOverrideConfiguration(baseConfig)
    }

    /**
     * Returns null when the platform is not created, so the locale lookup is never reached without
     * it.
     */
    private fun localeFor(context: Context) =
        if (NetflixPlatformProvider.netflixPlatformProperty != null) {
            UserLocaleRepository.getInstance(context).getUserLocale().toLocale()
        } else {
            Log.w(TAG, "netflix platform is null")
            null
        }

    fun sendFinishNetflixActivitiesBroadcast() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(ACTION_FINISH_ACTIVITY))
    }

    override fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
        renderSessionTracker.endSession(reason)
    }

    override fun startRenderNavigationLevelSession() {
        renderSessionTracker.startSession()
    }

    /**
     * The name feeds state tracking and the missing-key error. The result is read only in
     * onDestroy when the activity is finishing.
     */
    abstract fun getNetflixActivityName(): NetflixActivityName
    abstract fun getNetflixActivityResult(): NetflixActivityResult?
    open fun getOrigination(): AppView? = null
    abstract fun getUiScreen(): AppView
    open fun trackingInfo(): TrackingInfo? = null

    companion object {
        /**
         * Writes the extra that trackSessionKey requires; keys can come from
         * NetflixActivitySessionKeyGenerator.
         */
        fun addNetflixActivitySessionKey(
            intent: Intent,
            netflixActivitySessionKey: String,
        ): Intent = intent.putExtra(NETFLIX_ACTIVITY_SESSION_KEY_EXTRA, netflixActivitySessionKey)
    }
}
