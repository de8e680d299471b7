/*
 * Defines the logging contract for game discovery: session ids, presented, selected and navigation
 * events for tracked items, network errors, and resetting presented state.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.model.TrackingInfo

interface DiscoveryCl {
    fun newSessionId(): String
    fun logCrossPlatformMetadata(trackingInfo: TrackingInfo, containerSessionId: String)
    fun logSelected(trackingInfo: TrackingInfo)
    fun logGameDetailsNavigation(trackingInfo: TrackingInfo)
    fun logNetworkError(description: String, throwable: Throwable? = null)
    fun logPresented(trackingInfo: TrackingInfo)
    fun clearPresented()
}
