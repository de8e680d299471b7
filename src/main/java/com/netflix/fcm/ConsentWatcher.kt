/*
 * Collects the consent stream into a ConsentCollector that feeds the shared permission state.
 */
package com.netflix.fcm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** When the notification consent changes, publish it as the current permission state. */
class ConsentWatcher(
    private val consentFlow: Flow<Boolean>,
    private val permissionFlow: MutableStateFlow<Boolean>,
) {
    /**
     * Returns only when consentFlow completes; until then every consent value updates the flag
     * TokenWatcher combines.
     */
    suspend fun run() {
        consentFlow
            .collect(
                ConsentCollector(
                    permissionFlow = permissionFlow,
                ),
            )
    }
}
