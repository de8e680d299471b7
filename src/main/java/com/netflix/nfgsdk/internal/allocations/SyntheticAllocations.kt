/*
 * Sends a synthetic allocations mutation that describes this install, then hands the returned diff
 * items to a callback that logs them by default. The install type comes from comparing the install
 * time, the current update time and an update time stored on the previous call, which every call
 * overwrites. The time sources and the result handler are constructor lambdas, so they can be
 * replaced. All work runs on the IO dispatcher, and failures are logged instead of thrown.
 */
package com.netflix.nfgsdk.internal.allocations

import android.content.Context
import android.os.Build
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.getAppId
import com.netflix.mediaclient.util.getInstallTime
import com.netflix.mediaclient.util.getInstantID
import com.netflix.mediaclient.util.getLongMetric
import com.netflix.mediaclient.util.putLongMetric
import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.SyntheticAllocationsMutation
import com.netflix.nfgsdk.internal.graphql.data.SyntheticAllocationsMutation.DiffItem
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationsInput
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationsInstallType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyntheticAllocations(
    private val context: Context,
    private val client: GraphqlClient,
    private val onResult: (List<DiffItem>) -> Unit = { DiffLogger.logDiffs(diffItems = it) },
    private val installTime: () -> Long = { getInstallTime(context) },
    private val currentUpdateTime: () -> Long = {
        context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
    },
    private val storedUpdateTime: () -> Long = {
        getLongMetric(
            context = context,
            key = KEY_LAST_APP_UPDATE_TIME,
            defaultVal = 0L,
        )
    },
) {

    // The Int returned is whatever the final Log call in either branch yields, not a count of
    // items.
    suspend fun fetchSyntheticAllocations(): Int {
        return withContext(Dispatchers.IO) {
            // Errors from the network or from dataAssertNoErrors end up in the failure log instead
            // of reaching the caller.
            runCatching {
                Log.d(TAG, "Starting synthetic allocation.")
                // classifyInstall runs while the input is being built, so the stored update time
                // is rewritten even if the request then fails.
                val operation = SyntheticAllocationsMutation(
                    SyntheticAllocationsInput(
                        appId = Optional.Present(getAppId()),
                        syntheticAllocationsInstallType = Optional.Present(classifyInstall()),
                        osVersion = Optional.Present(Build.VERSION.RELEASE),
                        instantId = Optional.Present(getInstantID(context)),
                    ),
                )
                // When items is null, onResult is skipped.
                client.execute(operation = operation).dataAssertNoErrors.items?.also {
                    onResult(it)
                }
                Log.d(TAG, "Synthetic Allocations Fetch - End")
            }.getOrElse {
                Log.e(TAG, "Failed to fetch Synthetic Allocations.", it)
            }
        }
    }

    /**
     * Determines the install type and stores the current update time.
     */
    private fun classifyInstall(): SyntheticAllocationsInstallType {
        val installTime = installTime()
        val currentUpdateTime = currentUpdateTime()
        val storedUpdateTime = storedUpdateTime()
        // Written after all three times are read, so this call compares against the previous value
        // and the next call compares against this one.
        putLongMetric(context, KEY_LAST_APP_UPDATE_TIME, currentUpdateTime)

        // Example: install 1000, current 1000, stored 0 gives NEW_INSTALL. Current 2000, stored
        // 1000 gives APP_UPDATED. A later call with current 2000, stored 2000 gives NORMAL.
        return when {
            // First install when last update time is the same as install time
            // and stored update time is not set.
            currentUpdateTime == installTime && storedUpdateTime <= 0L -> {
                SyntheticAllocationsInstallType.NEW_INSTALL
            }

            // App was updated when current update time is greater than stored update time
            currentUpdateTime > storedUpdateTime -> SyntheticAllocationsInstallType.APP_UPDATED
            else -> SyntheticAllocationsInstallType.NORMAL
        }
    }

    companion object {
        private const val TAG = "DoSyntheticAllocation"

        /**
         * This preference key is shared by the default storedUpdateTime reader and the
         * putLongMetric call in classifyInstall.
         */
        private const val KEY_LAST_APP_UPDATE_TIME = "last_app_update_time"
    }
}
