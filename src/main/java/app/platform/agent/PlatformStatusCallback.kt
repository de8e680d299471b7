/*
 * Bridges one user-agent outcome to a waiting coroutine: success resumes it with OK, failure
 * resumes it with the given status or a fallback, and both paths then remove this listener from
 * the platform.
 */
package app.platform.agent

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CancellableContinuation
import app.lifecycle.StatusConstants

// Callback that resumes the waiting coroutine with the platform's result, then unregisters itself
class PlatformStatusCallback(
    private val continuation: CancellableContinuation<Status>,
    private val platform: NetflixPlatform
) : UserAgentCallback2 {

    companion object {
        private var paramAgent: String = ""

        init {
            initStrings(initializing = false)
        }

        fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(initializing = false)
            }
            paramAgent = StatusDispatchLambda.decrypt("")
        }
    }

    override fun onUserAgentReady(userAgent: UserAgent) {
        // Failure also arrives as an ordinary Status value rather than an exception, so the
        // awaiting caller must check the result. A continuation can be resumed only once, and the
        // listener is dropped right afterwards.
        continuation.resumeWith(Result.success(StatusConstants.OK))
        platform.removeUserAgentListener(this)
    }

    override fun onUserAgentFailed(status: Status?) {
        // A null status is replaced with FALLBACK_STATUS, so the awaiting code never receives
        // null.
        continuation.resumeWith(Result.success(status ?: StatusConstants.FALLBACK_STATUS))
        platform.removeUserAgentListener(this)
    }
}
