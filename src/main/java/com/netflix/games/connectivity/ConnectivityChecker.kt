/*
 * Answers network questions by querying Android's ConnectivityManager through the application
 * context. Instance methods delegate to companion functions, which can also be called directly
 * with any Context. The online and cellular checks both read the active network's capabilities
 * through one helper that turns a missing service or a SecurityException into null. Every check
 * then reports false rather than failing.
 */
package com.netflix.games.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.netflix.mediaclient.Log

/** Reports the state of the active network and background data restrictions.  */
internal class ConnectivityChecker(context: Context) : ConnectivityStatus, ConnectivityService {
    private val appContext: Context

    /**
     * Only the application context is kept, so the checker does not hold on to a shorter-lived
     * context passed by the caller.
     */
    init {
        appContext = context.applicationContext
    }

    override fun isOnline(): Boolean {
        return Companion.isOnline(appContext)
    }

    override fun isDataSaverEnabled(): Boolean {
        return Companion.isDataSaverEnabled(appContext)
    }

    override fun isCellular(): Boolean {
        return Companion.isCellular(appContext)
    }

    companion object {
        /** Returns true if device is connected to a validated Internet network, false otherwise.  */
        fun isOnline(context: Context): Boolean {
            val networkCapabilities = getActiveNetworkCapabilities(context)
            // Both capabilities are required, so a network that advertises Internet but has not
            // been validated, such as one behind a sign-in portal, counts as offline.
            return networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

        /** Returns true if the active network is metered and Data Saver is enabled, false otherwise.  */
        fun isDataSaverEnabled(context: Context): Boolean {
            val connectivityManager =
                getConnectivityManager(context) ?: return false
            // Unmetered Wi-Fi with Data Saver switched on still returns false, because both
            // conditions must hold.
            return connectivityManager.isActiveNetworkMetered && connectivityManager.restrictBackgroundStatus ==
                ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
        }

        /** Returns true if device is on a cellular connection, false otherwise.  */
        fun isCellular(context: Context): Boolean {
            val networkCapabilities = getActiveNetworkCapabilities(context)
            return networkCapabilities != null && networkCapabilities
                .hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }

        /** Return NetworkCapabilities of the active network.  */
        private fun getActiveNetworkCapabilities(context: Context): NetworkCapabilities? {
            return try {
                val connectivityManager =
                    getConnectivityManager(context) ?: return null

                connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
            } catch (e: SecurityException) {
                // Querying the network capabilities may be denied; treat it as unknown.
                Log.e("nf_ConnectivityService", "ConnectivityManager.getNetworkCapabilities failed", e)
                // Returning null makes isOnline and isCellular report false.
                null
            }
        }

        /** Return the ConnectivityManager system service, if available.  */
        private fun getConnectivityManager(context: Context): ConnectivityManager? {
            val systemService = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
            // The cast yields null rather than throwing when the service is missing or of another
            // type.
            return systemService as? ConnectivityManager
        }
    }
}
