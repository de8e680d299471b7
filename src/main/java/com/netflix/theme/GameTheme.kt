/*
 * The theme the game's activity shows its screens in (dark or light, from its night mode), and the
 * provider that composes SDK content in the Hawkins theme it picks.
 */
package com.netflix.theme

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import com.netflix.compose.theme.HawkinsTheme

data class GameTheme(val isDark: Boolean) {
    companion object {
        fun fromActivity(activity: Activity): GameTheme =
            GameTheme(
                activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK !=
                    Configuration.UI_MODE_NIGHT_NO
            )
    }
}

@Composable
fun GameThemeProvider(theme: GameTheme, content: @Composable () -> Unit) {
    HawkinsTheme(darkTheme = theme.isDark) { content() }
}
