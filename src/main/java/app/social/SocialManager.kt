/*
 * The social component that NetflixAgent builds from the application context when the platform starts.
 */
package app.social

import android.content.Context

class SocialManager(val context: Context)
