/*
 * A check that the SDK's platform can serve requests.
 */
package com.netflix.games.connectivity

internal interface PlatformCheck {
    suspend fun check(): Boolean
}
