/*
 * The platform component that NetflixAgent creates lazily, on its first start, from the application context.
 */
package app.sdk.notification

import android.content.Context

class PlatformClient(val context: Context)
