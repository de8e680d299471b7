/*
 * Gathers the current network transport and internal storage sizes into GraphQL metadata inputs,
 * reading them afresh on each call.
 */
package com.netflix.mediaclient.ui.menu.help

import android.content.Context
import android.net.NetworkCapabilities
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerSupportUrlMetadata
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthSupportMetadataKey
import java.util.Locale

object MetaDataHelper {

    fun create(context: Context): Optional<List<PlayerSupportUrlMetadata>> {
        val connectivityManager = NetworkUtils.getNetworkCapabilities(context)

        val freeSpace = StorageHelper.freeInternalStorageInGB
        val totalSpace = StorageHelper.totalInternalStorageInGB

        // Locale.US keeps a dot as the decimal separator on any device; for example, 12.3456
        // becomes "12.35" and is sent as "12.35 GB".
        val freeSpaceStr = String.format(Locale.US, "%.2f", freeSpace)
        val totalSpaceStr = String.format(Locale.US, "%.2f", totalSpace)

        // Wi-Fi is tested first, so a network with both transports reports WIFI, and null
        // capabilities give UNKNOWN.
        val networkType = when {
            connectivityManager?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "WIFI"
            connectivityManager?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "CELLULAR"
            else -> "UNKNOWN"
        }

        // The list literal is never null, so the Optional is always present.
        return Optional.presentIfNotNull(
            listOf(
                PlayerSupportUrlMetadata(GrowthSupportMetadataKey.NETWORK_TYPE, networkType),
                PlayerSupportUrlMetadata(GrowthSupportMetadataKey.FREE_SPACE, "$freeSpaceStr GB"),
                PlayerSupportUrlMetadata(GrowthSupportMetadataKey.TOTAL_SPACE, "$totalSpaceStr GB"),
            )
        )
    }
}
