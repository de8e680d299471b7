/*
 * The platform's services that the profiles API is built from: the SDK's preference store, where
 * language changes made offline wait to be sent, and the metrics string its events carry (the
 * current game play session's id).
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.nfgsdk.internal.metrics.MetricsProvider

interface PlatformServices : MetricsProvider {
    override fun createMetrics(): String? = NetflixPlatformProvider.gamePlaySessionId

    fun getPreferenceStore(): PreferenceStore
}
