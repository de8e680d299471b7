/*
 * The download store that NetflixAgent builds from the application context when the platform starts.
 */
package identity.prefetch

import android.content.Context

class DownloadStore(val context: Context)
