/*
 * Holds the game installation fragment data of the game detail page: the game id and what the
 * Android install needs (memory, SDK level, package size, processors, package name, store link).
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class GameInstallationInfo(
    val gameId: Int,
    val androidInstallation: AndroidInstallation?
) : Fragment.Data {

    data class AndroidInstallation(
        val minMemoryGb: Double?,
        val minSdkVersion: Int?,
        val packageSizeInMb: Double?,
        val numProcessors: Int?,
        val packageName: String?,
        val appStoreUrl: String?
    )
}
