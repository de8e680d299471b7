/*
 * Fetches synthetic test allocations over GraphQL for the running app and passes them to a logger
 * callback. Each fetch works out an install state by comparing the app's install and update times
 * with the update time stored in preferences by the previous fetch, and then overwrites that
 * stored value. That install state, the app version and OS details go into the query. The returned
 * allocations go to the callback, which by default adds them to the logging context. The time
 * sources and the callback are constructor lambdas with defaults.
 */
package com.netflix.nfgsdk.internal.allocations

import android.content.Context
import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AppInfoUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.SyntheticAllocationsQuery
import com.netflix.nfgsdk.internal.graphql.data.a.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.type.InstallState
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Component to fetch Synthetic Allocations
 */
internal class SyntheticAllocationsFetcher(
    private val context: Context,
    private val graphQLRepository: GraphQLRepository,
    private val allocationLogger: (allocations: List<SyntheticAllocationsQuery.Allocation>) -> Unit = {
        AllocationsContextLogger.addAllocationsContext(it)
    },
    private val appInstallTimeProvider: () -> Long = {
        AppInfoUtils.installTime(
            context
        )
    },
    private val appUpdateTimeProvider: () -> Long = {
        AppInfoUtils.updateTime(
            context
        )
    },
    private val lastAppUpdateTimeProvider: () -> Long = {
        PreferenceUtils.getLong(
            context,
            KEY_LAST_APP_UPDATE_TIME,
            0L
        )
    }
) {

    // Example: install and update times both 1000 with nothing stored gives NEW_INSTALL. An update
    // time of 5000 with 1000 stored gives APP_UPDATED. An update time of 5000 with 5000 stored
    // gives NORMAL.
    private fun installState(): InstallState {
        val appInstallTime = appInstallTimeProvider()
        val appUpdateTime = appUpdateTimeProvider()
        // The stored value is read before it is overwritten below. If the write came first, the
        // stored and current update times would always match, so APP_UPDATED could not be
        // returned.
        val lastAppUpdateTime = lastAppUpdateTimeProvider()

        // Always update the last app update time
        PreferenceUtils.putLong(
            context,
            KEY_LAST_APP_UPDATE_TIME,
            appUpdateTime
        )

        // An update time older than the stored one also falls through to NORMAL.
        return when {
            // Never updated since install and no update time stored yet
            appUpdateTime == appInstallTime && lastAppUpdateTime <= 0L -> InstallState.NEW_INSTALL

            // Update time is newer than the stored one
            appUpdateTime > lastAppUpdateTime -> InstallState.APP_UPDATED
            else -> InstallState.NORMAL
        }
    }

    // Runs on the IO dispatcher. The Int result is the value of the last Log call in whichever
    // branch ran, not a count of allocations.
    suspend fun syntheticAllocations(): Int = withContext(Dispatchers.IO) {
        try {
            Log.d(
                SYNTHETIC_ALLOCATION_LABEL,
                "Starting synthetic allocation."
            )
            // installState() runs while the query is built, so the stored update time is replaced
            // even if the request then fails. A repeat call with an unchanged, positive update
            // time reports NORMAL.
            val allocationsResponse = graphQLRepository.query(
                SyntheticAllocationsQuery(
                    GameAppVersion(
                        appVersion = Optional.Present(AppInfoUtils.appVersion()),
                        installState = Optional.Present(installState()),
                        OSVersionName = Optional.Present(Build.VERSION.RELEASE),
                        OSVersionSdkInt = Optional.Present(AppInfoUtils.sdkVersion(context))
                    )
                )
            )
            // A response carrying GraphQL errors throws here and lands in the catch. Null
            // allocations skip the logger without failing.
            allocationsResponse.dataAssertNoErrors.allocations
                ?.let { allocations ->
                    allocationLogger(allocations)
                }
            Log.d(
                SYNTHETIC_ALLOCATION_LABEL,
                "Synthetic Allocations Fetch - End"
            )
        } catch (exception : Exception) {
            // Failures are logged and swallowed, so no Exception from the query or the logger
            // reaches the caller.
            Log.e(
                SYNTHETIC_ALLOCATION_LABEL,
                "Failed to fetch Synthetic Allocations.",
                exception
            )
        }
    }

    companion object {
        private const val SYNTHETIC_ALLOCATION_LABEL = "DoSyntheticAllocation"
        /**
         * Preference key for the update time seen on the previous fetch. An absent value reads as
         * 0, which the NEW_INSTALL check relies on.
         */
        private const val KEY_LAST_APP_UPDATE_TIME = "last_app_update_time"
    }
}
