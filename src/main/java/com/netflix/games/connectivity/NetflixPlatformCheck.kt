/*
 * Passes the platform check only when the Netflix platform's status check reports success.
 */
package com.netflix.games.connectivity

import com.netflix.mediaclient.service.NetflixPlatform

internal class NetflixPlatformCheck(private val platform: NetflixPlatform) : PlatformCheck {
    override suspend fun check(): Boolean {
        return platform.getStatus().isSuccess()
    }
}
