/*
 * The achievements UI component that NetflixAgent builds from the application context when the platform starts.
 */
package achievements

import android.content.Context

class AchievementUiAgent(val context: Context)
