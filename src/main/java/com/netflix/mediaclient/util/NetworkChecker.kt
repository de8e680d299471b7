/*
 * Answers whether the device's active network can reach the internet, returning false whenever its
 * capabilities cannot be read.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netflix.mediaclient.Log

object NetworkChecker {
    /**
     * Whether the active network has internet capability and has been validated.
     */
    @JvmStatic
    fun hasValidatedInternet(context: Context): Boolean {
        // Null covers no active network, a missing connectivity service or a SecurityException.
        // INTERNET alone is not enough; the network must also be VALIDATED.
        val capabilities = getNetworkCapabilities(context) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /** Whether the active network offers internet, validated or not; callers' other names follow. */
    @JvmStatic
    fun isConnected(context: Context): Boolean =
        getNetworkCapabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun getNetworkCapabilities(context: Context): NetworkCapabilities? =
        try {
            val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return null
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        } catch (e: SecurityException) {
            Log.logFailure("nf_net", "ConnectivityManager.getNetworkCapabilities failed", e)
            null
        }

    /** A change that reaches a finishing or destroyed activity is not acted on. */
    @JvmStatic
    fun shouldIgnoreNetworkChange(activity: android.app.Activity): Boolean =
        activity.isFinishing || activity.isDestroyed
}

/** Other names that callers give this checker. */
typealias NetworkUtils = NetworkChecker
typealias ConnectivityUtils = NetworkChecker
typealias NetworkUtil = NetworkChecker
