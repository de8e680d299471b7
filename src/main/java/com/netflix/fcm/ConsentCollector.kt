/*
 * Logs each consent value and writes it straight into the shared permission state, replacing
 * whatever permission was last recorded.
 */
package com.netflix.fcm

import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ConsentCollector(
    private val permissionFlow: MutableStateFlow<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log.d(
            "nf_MessagingOnboardingAgent",
            "Notification consent changed: consent=$value",
        )
        permissionFlow.emit(value)
    }
}
