/*
 * The social component that NetflixAgent builds from the application context when the platform starts.
 */
package app.social

import android.content.Context

class SocialManager(val context: Context) {
    /** Whether the game's social features are on; off until the platform's feature settings turn them on. */
    @Volatile
    var gameFeaturesEnabled: Boolean = false
}
