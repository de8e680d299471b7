/*
 * Turns the platform's user-agent listener callbacks into a suspend call. awaitResult registers a
 * PlatformStatusCallback that resumes the coroutine with a Status, and on cancellation it passes
 * the platform and that same callback to PlatformErrorHandler.
 */
package app.platform.agent

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.suspendCancellableCoroutine

// Coroutine wrapper awaiting platform user-agent callback
abstract class PlatformCoroutines {
    companion object {
        suspend fun awaitResult(platform: NetflixPlatform): Status {
            return suspendCancellableCoroutine { continuation ->
                val callback = PlatformStatusCallback(continuation, platform)
                platform.addUserAgentListener(callback)
                continuation.invokeOnCancellation(PlatformErrorHandler(platform, callback))
            }
        }
    }
}
