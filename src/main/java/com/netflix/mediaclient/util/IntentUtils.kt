/*
 * Intents the SDK's screens start outside the game: the Play Store listing of a package, and the
 * games screen of the Netflix app when it is installed.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object IntentUtils {
    private const val NETFLIX_APP_PACKAGE = "com.netflix.mediaclient"

    @JvmStatic
    fun isNetflixAppInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(NETFLIX_APP_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Opens the Netflix app's games screen. */
    @JvmStatic
    fun netflixGamesIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("nflx://www.netflix.com/games"))
            .setPackage(NETFLIX_APP_PACKAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** The store listing of packageName, or null when the package name is blank. */
    @JvmStatic
    fun playStoreIntent(context: Context, packageName: String?): Intent? {
        if (packageName.isNullOrBlank()) return null
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    }
}
