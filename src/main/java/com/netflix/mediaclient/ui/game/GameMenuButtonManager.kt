/*
 * Keeps one popup menu button per activity, keyed by the activity's hash code, and shows or hides
 * it from coroutines launched in this scope on the main thread. show stores the user agent,
 * requires a logged-in user, then creates or reuses the activity's holder and marks it showing,
 * while hide dismisses it and marks it hidden. Holders are immutable, so each state change
 * replaces the map entry with a copy. Lifecycle callbacks registered at construction drop and
 * dismiss an activity's popup once it is destroyed or finishing.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.impl.SdkUICL
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.LifecycleCallbacksBase

/**
 * The default context uses a SupervisorJob, so a failure in one launched coroutine does not cancel
 * the scope or the other launches.
 */
class GameMenuButtonManager(
    private val sdkUicl: SdkUICL,
    application: Application,
    private val scopeContext: CoroutineContext = Dispatchers.Main + SupervisorJob() + CoroutineName(GamesMenuPopupWindow.Qg(""))
) : CoroutineScope, GamesMenuButtonInfoProvider {

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * Holds hash codes rather than Activity references. Entries leave the map only through
     * cleanUpGameMenuPopupWindow.
     */
    private val activityHashCodePopupWindowMap =
        mutableMapOf<Int, GamesMenuPopupWindowHolder>()

    /**
     * isShowing reflects whether show or hide was applied last, and location is the value given
     * when the holder was first created.
     */
    data class GamesMenuPopupWindowHolder(
        val gamesMenuPopupWindow: GamesMenuPopupWindow,
        val isShowing: Boolean,
        val location: Location
    ) {
        override fun toString(): String =
            GamesMenuPopupWindow.Qg("") + gamesMenuPopupWindow + GamesMenuPopupWindow.Qg("") + isShowing +
                GamesMenuPopupWindow.Qg("") + location + ")"
    }
    
    var userAgent: UserAgent? = null

    /**
     * The result is returned before the launched coroutine runs, so success means only that the
     * request was accepted. A null user agent leaves the previously stored one in place.
     */
    fun show(userAgent: UserAgent?, activity: Activity, location: Location): NetflixResult<Unit> {
        if (userAgent != null) {
            this.userAgent = userAgent
        }

        return if (userAgent != null && userAgent.isUserLoggedIn) {
            sdkUicl.logShowNetflixAccessButtonApi()
            launch {
                withContext(Dispatchers.Main) {
                    // The first show for an activity builds the popup; later calls reuse it, and
                    // their location argument is ignored because copy changes only isShowing.
                    val popupWindowHolder = activityHashCodePopupWindowMap.getOrPut(
                        activity.hashCode(),
                        defaultValue = {
                            GamesMenuPopupWindowHolder(
                                GamesMenuPopupWindow(
                                    activity,
                                    { sdkUicl.logNetflixAccessButtonPresented() },
                                    { sdkUicl.logNetflixAccessButtonSelected() }
                                ),
                                false,
                                location
                            )
                        }
                    )
                    // Animates only when the button was not showing yet
                    popupWindowHolder.gamesMenuPopupWindow.show(userAgent, activity, !popupWindowHolder.isShowing)
                    // Writes a new copy because the holder's fields cannot be changed in place.
                    activityHashCodePopupWindowMap[activity.hashCode()] =
                        popupWindowHolder.copy(isShowing = true)
                }
            }
            NetflixResult.withData(Unit)
        } else {
            sdkUicl.logNetflixAccessButtonApiError(
                GamesMenuPopupWindow.Qg(""),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
            NetflixResult.withError(-3)
        }
    }

    /**
     * Always reports success; an activity with no popup is only logged as an error later, inside
     * the coroutine.
     */
    fun hide(activity: Activity): NetflixResult<Unit> {
        launch {
            withContext(Dispatchers.Main) {
                activityHashCodePopupWindowMap[activity.hashCode()]?.let {
                    it.gamesMenuPopupWindow.dismiss()
                    activityHashCodePopupWindowMap[activity.hashCode()] = it.copy(isShowing = false)
                    sdkUicl.logHideNetflixAccessButtonApi()
                } ?: sdkUicl.logNetflixAccessButtonApiError(
                    GamesMenuPopupWindow.Qg(""),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            }
        }
        return NetflixResult.withData(Unit)
    }

    fun clearAll() {
        GamesMenuPopupWindow.reset()
        // The keys are copied to a list first, so the iteration does not run over the live map.
        activityHashCodePopupWindowMap.toList().map { it.first }
            .forEach { cleanUpGameMenuPopupWindow(it) }
    }

    fun reset() {
        GamesMenuPopupWindow.reset()
    }

    /**
     * Returns the popup content's screen bounds, for example a view at (100, 200) sized 80 by 40
     * gives Rect(100, 200, 180, 240). When there is no entry or it is not showing, the result is
     * an empty Rect.
     */
    override fun getLocation(activity: Activity): Rect {
        val popupWindow =
            activityHashCodePopupWindowMap[activity.hashCode()]?.takeIf { it.isShowing }?.gamesMenuPopupWindow
        return popupWindow?.let {
            val ints = IntArray(2)
            it.contentView.getLocationOnScreen(ints)
            Rect(
                ints[0],
                ints[1],
                ints[0] + it.contentView.width,
                ints[1] + it.contentView.height
            )
        } ?: Rect()
    }

    /**
     * Yields false when the activity has no popup or its popup is marked hidden.
     */
    override fun isWelcomeMessageShowing(activity: Activity): Boolean =
        activityHashCodePopupWindowMap[activity.hashCode()]?.takeIf { it.isShowing }?.gamesMenuPopupWindow?.isHeaderTextShowing()
            ?: false

    private fun cleanUpGameMenuPopupWindow(activityHashCode: Int) {
        launch {
            // Removing first means a second cleanup for the same hash code finds nothing and does
            // nothing.
            activityHashCodePopupWindowMap.remove(activityHashCode)?.let {
                it.gamesMenuPopupWindow.dismiss()
            }
        }
    }

    init {
        application.registerActivityLifecycleCallbacks(
            object : LifecycleCallbacksBase() {
                override fun onActivityDestroyed(activity: Activity) {
                    cleanUpGameMenuPopupWindow(activity.hashCode())
                }

                override fun onActivityPaused(activity: Activity) {
                    // A finishing activity is cleaned up at pause, and the later destroy callback
                    // then finds no entry.
                    if (activity.isFinishing) {
                        cleanUpGameMenuPopupWindow(activity.hashCode())
                    }
                }
            }
        )
    }

    companion object
}
