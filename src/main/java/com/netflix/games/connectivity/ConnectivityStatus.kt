/*
 * Declares the network queries used by connectivity code; ConnectivityChecker answers them by
 * asking Android's ConnectivityManager.
 */
package com.netflix.games.connectivity

internal interface ConnectivityStatus {
    /** Returns true if device is on a cellular connection, false otherwise.  */
    fun isCellular(): Boolean

    /** Returns true if device is online, false otherwise.  */
    fun isOnline(): Boolean

    /** Returns true if the active network is metered and Data Saver is enabled, false otherwise.  */
    fun isDataSaverEnabled(): Boolean
}
