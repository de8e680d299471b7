/*
 * Opens what a discovery or menu entry points at: an app store listing, the Netflix app at a game
 * or title, a title's deep link, a game itself or its store listing, and the SDK's game details
 * page. The presentation token (the shared metadata id that the click was logged with) goes to the
 * game details page, which loads the game under it; the other apps get only their links.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.gdp.GdpActivity

object DiscoveryNavigator {
    private const val TAG = "DiscoveryNavigator"
    private const val NETFLIX_APP_PACKAGE = "com.netflix.mediaclient"

    /** The store app's listing of storeId when it has one and it opens, else the store URL. */
    @JvmStatic
    fun openAppStore(context: Context, appStoreUrl: String, presentationToken: String?, storeId: String?) {
        val listing = IntentUtils.playStoreIntent(context, storeId)
        if (listing == null || !start(context, listing)) {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse(appStoreUrl)))
        }
    }

    /** The Netflix app's page of the game's title; its store listing when the app is not installed. */
    @JvmStatic
    fun openNetflixApp(context: Context, gameId: Int, presentationToken: String?, titleId: String?) {
        if (IntentUtils.isNetflixAppInstalled(context)) {
            start(context, titleIntent(titleId ?: gameId.toString()))
        } else {
            IntentUtils.playStoreIntent(context, NETFLIX_APP_PACKAGE)?.let { start(context, it) }
        }
    }

    /** The title's deep link when it has one, else the Netflix app's page of targetId. */
    @JvmStatic
    fun openTitle(context: Context, targetId: String?, presentationToken: String?, deepLink: String?) {
        when {
            !deepLink.isNullOrBlank() -> start(context, Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
            !targetId.isNullOrBlank() -> start(context, titleIntent(targetId))
            else -> Log.warn(TAG, "Title without target id or deep link")
        }
    }

    /** The SDK's game details page of gameId, opened over the calling SDK screen. */
    @JvmStatic
    fun openGameDetails(context: Context, gameId: Int, presentationToken: String?, trackingInfo: TrackingInfo) {
        val activity = context as? NetflixActivity
        if (activity == null) {
            Log.warn(TAG, "Game details need an SDK screen to open from")
            return
        }
        GdpActivity.startGdpActivity(
            activity,
            NetflixActivitySessionKeyGenerator.generate("openGameDetails"),
            gameId,
            presentationToken,
            trackingInfo
        )
    }

    /**
     * The installed game, at its universal deep link when there is one; the game's store listing
     * when it is not installed.
     */
    @JvmStatic
    fun openPlayStore(context: Context, gamePackageName: String?, sharedMetadataUUID: String?, universalDeeplink: String?) {
        if (gamePackageName.isNullOrBlank()) return
        val installed = context.packageManager.getLaunchIntentForPackage(gamePackageName)
        val game = when {
            installed == null -> null
            universalDeeplink.isNullOrBlank() -> installed
            else -> Intent(Intent.ACTION_VIEW, Uri.parse(universalDeeplink)).setPackage(gamePackageName)
        }
        if (game == null || !start(context, game)) {
            IntentUtils.playStoreIntent(context, gamePackageName)?.let { start(context, it) }
        }
    }

    private fun titleIntent(titleId: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("nflx://www.netflix.com/title/$titleId"))
            .setPackage(NETFLIX_APP_PACKAGE)

    // Starts intent, in a new task when the context is no activity; false when nothing handles it.
    private fun start(context: Context, intent: Intent): Boolean {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Log.warn(TAG, "No app opens ${intent.data}")
            false
        }
    }
}
