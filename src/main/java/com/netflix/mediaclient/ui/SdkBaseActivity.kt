/*
 * Base activity for SDK screens that closes itself on logout, watches connectivity and hands
 * debounced changes to onNetworkChange, and offers Play Store and access-check helpers. onCreate
 * does the setup. It fetches the VisibilityCounterViewModel that feeds the global UI visibility
 * count, registers the network callback and adds the logout listener. onDestroy undoes the
 * registrations with the same objects, so onCreate must have run first. Network callbacks arrive
 * off the main thread, and each one reposts a single shared runnable on the main handler, so a
 * burst of changes produces one check.
 */
package com.netflix.mediaclient.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.NetflixGames
import com.netflix.games.internal.TimeProvider
import com.netflix.games.player.access.InternalAccessApi
import com.netflix.games.player.access.PlayerAccessStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.IntentUtils
import com.netflix.mediaclient.util.MainHandler
import com.netflix.mediaclient.util.ProcessUtils
import com.netflix.mediaclient.util.SystemBarColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Extend this base activity to allow SDK activities a way to:
 *  - Account Monitoring
 *  - Network Monitoring & onNetworkChange callback
 *
 */
abstract class SdkBaseActivity : NetflixActivity() {

    /**
     * Finishes the activity when the user agent reports a logout, whatever the reason; it is added
     * in onCreate and removed in onDestroy.
     */
    private val userStatusListener = object : SimpleUserStatusListener() {
        override fun onLogout(logoutReason: UserAgent.LogoutReason) {
            finish()
        }
    }
    /**
     * Resolved once, on first use, through the platform's service locator; if the platform or the
     * service is absent it stays null and the listener calls are skipped.
     */
    @get:JvmName("lazyUserAgent")
    private val userAgent: UserAgent? by lazy { getUserAgent() }

    /**
     * One shared instance, so removeCallbacks can cancel a pending check before a new one is
     * posted.
     */
    private val networkChangeRunnable = Runnable { checkNetworkChange(this) }

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    private lateinit var visibilityCounterViewModel: VisibilityCounterViewModel

    private fun getUserAgent(): UserAgent? {
        return NetflixPlatformProvider.netflixPlatformProperty?.getServiceProvider()?.getService(UserAgent::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider keeps the same instance across configuration changes, so the
        // visibility count rises once per activity, not on every rotation.
        visibilityCounterViewModel = ViewModelProvider(this)[VisibilityCounterViewModel::class.java]

        val connectivityManager: ConnectivityManager =
            getSystemService(ConnectivityManager::class.java) as ConnectivityManager

        // A snapshot of connectivity at creation, used below to drop early callbacks that only
        // report this same state.
        val initialNetworkAvailable = connectivityManager.activeNetwork != null
        val startTime = TimeProvider.clock.currentTime()

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Example: a network was active at creation and onAvailable arrives 800 ms later;
                // 800 < 2000 and initialNetworkAvailable is true, so it is dropped. At 2500 ms it
                // would pass.
                if (TimeProvider.currentTime() - startTime < NETWORK_WAIT_TIME_MS && initialNetworkAvailable) {
                    // Ignore early callbacks that only repeat the initial connection state
                    Log.d(TAG, "Suppressing onAvailable call within ${NETWORK_WAIT_TIME_MS / 1000}s window as connection state matches")
                    return
                }

                // Cancelling and reposting debounces the callbacks: several within 1000 ms lead to
                // a single check, run 1000 ms after the last one.
                MainHandler.handler.removeCallbacks(networkChangeRunnable)
                MainHandler.handler.postDelayed(networkChangeRunnable, NETWORK_CHANGE_DELAY)
            }

            override fun onLost(network: Network) {
                // This mirrors onAvailable: a loss is dropped only when no network existed at
                // creation.
                if (TimeProvider.currentTime() - startTime < NETWORK_WAIT_TIME_MS && !initialNetworkAvailable) {
                    // Ignore early callbacks that only repeat the initial connection state
                    Log.d(TAG, "Suppressing onLost call within ${NETWORK_WAIT_TIME_MS / 1000}s window as connection state matches")
                    return
                }

                MainHandler.handler.removeCallbacks(networkChangeRunnable)
                MainHandler.handler.postDelayed(networkChangeRunnable, NETWORK_CHANGE_DELAY)
            }
        }

        // Matches internet-capable networks on Wi-Fi or cellular, so a callback fires for any such
        // network that appears or is lost.
        val wifiReq: NetworkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        connectivityManager.registerNetworkCallback(wifiReq, networkCallback)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(
                SystemBarColors.navigationBarColor()
            )
        )
        userAgent?.addListener(userStatusListener)
    }

    override fun onDestroy() {
        val connectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
        MainHandler.handler.removeCallbacks(networkChangeRunnable)
        userAgent?.removeListener(userStatusListener)
        super.onDestroy()
    }

    private fun checkNetworkChange(activity: SdkBaseActivity) {
        if (!ConnectivityUtils.shouldIgnoreNetworkChange(activity)) {
            activity.onNetworkChange()
        }
    }

    /**
     * The access check runs on the IO dispatcher in the ViewModel's scope, so it is cancelled when
     * that scope is cleared. Only PLAYER_ACCESS_OK finishes the activity, switching to the main
     * thread to do so; any other status leaves it open.
     */
    protected fun doCheckAuth() {
        val accessApi = NetflixGames.getInstance().accessApi as InternalAccessApi
        visibilityCounterViewModel.viewModelScope.launch(Dispatchers.IO) {
            val accessChecker = accessApi.accessChecker()
            if (accessChecker.checkAccess().state == PlayerAccessStatus.PLAYER_ACCESS_OK) {
                withContext(Dispatchers.Main) {
                    finish()
                }
            }
        }
    }

    /**
     * Opens the store listing for the running app's own package; reason is used only if
     * goPlayStore has to kill the app.
     */
    protected fun goPlayStoreAndCheckAuth(reason: String) {
        val packageName = packageName

        goPlayStore(packageName, reason)
    }

    protected fun openFindMoreNetflixGames(reason: String) {
        // If the Netflix app is installed, its games screen is opened directly; otherwise its
        // store page is opened, with the same kill fallback.
        val networkGamesInstalled = IntentUtils.isNetflixAppInstalled(this)
        if (networkGamesInstalled) {
            startActivity(IntentUtils.netflixGamesIntent())
        } else {
            goPlayStore(NETFLIX_APP_PACKAGE, reason)
        }
    }

    /**
     * If no store intent can be built, the app is killed with the given reason. If the intent
     * exists but no activity handles it, the failure is only logged and the activity stays open.
     */
    fun goPlayStore(packageName: String, reason: String) {
        val intent: Intent? = IntentUtils.playStoreIntent(this, packageName)
        if (intent == null) {
            Log.e(
                TAG,
                "PlayStore not available, don't allow expired app."
            )
            killApp(reason)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(intent)
            } catch (error: ActivityNotFoundException) {
                Log.e(TAG, "Failed to start store Activity! $error ")
            }
        }
    }

    /**
     * finish is called first, and the process is killed 200 ms later from the main handler, after
     * finish has already been requested.
     */
    fun killApp(reason: String) {
        Log.e(TAG, "killApp: $reason")
        finish()
        MainHandler.handler.postDelayed(
            {
                Log.e(TAG, "killing App now.")
                val app = application
                ProcessUtils.killProcess(app)
            },
            200
        )
    }

    /**
     * Does nothing by default; subclasses override it to react to connectivity changes that passed
     * the early-window filter, the debounce and ConnectivityUtils.
     */
    open fun onNetworkChange() {}

    companion object {
        const val TAG: String = "SdkBaseActivity"
        /**
         * The window after onCreate in which callbacks that repeat the initial state are ignored.
         */
        private const val NETWORK_WAIT_TIME_MS = 2000L
        /**
         * The debounce delay before checkNetworkChange runs.
         */
        private const val NETWORK_CHANGE_DELAY = 1000L
        private const val NETFLIX_APP_PACKAGE = "com.netflix.mediaclient"
    }
}
