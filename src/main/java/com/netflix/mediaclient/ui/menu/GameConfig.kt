/*
 * The game's choices for the menu, set as meta-data in the game's manifest: which help centre the
 * menu's help entry opens. Both are off unless the game sets them to true.
 */
package com.netflix.mediaclient.ui.menu

import android.content.pm.PackageManager
import com.netflix.games.ApplicationHolder

object GameConfig {
    fun isUseGamesEosHelpCenter(): Boolean = flag("com.netflix.nfgsdk.useGamesEosHelpCenter")

    fun isUseNetflixHelpCenter(): Boolean = flag("com.netflix.nfgsdk.useNetflixHelpCenter")

    private fun flag(name: String): Boolean {
        val app = ApplicationHolder.application
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getBoolean(name, false) ?: false
    }
}
