/*
 * Turns the first user-agent outcome into a value for a suspended coroutine. Either callback
 * resumes the continuation with a Status, then unregisters this listener from NetflixPlatformImpl.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class NetflixPlatformImplStatusListener(
    private val continuation: CancellableContinuation<Status>,
    private val impl: NetflixPlatformImpl,
) : UserAgentListener {
    override fun onUserAgentReady(userAgent: UserAgent) {
        continuation.resume(CommonStatus.OK)
        impl.removeUserAgentListener(this)
    }

    override fun onUserAgentFailed(status: Status?) {
        // A null failure status becomes CommonStatus.FAILURE, so the waiter always gets a non-null
        // Status.
        continuation.resume(status ?: CommonStatus.FAILURE)
        impl.removeUserAgentListener(this)
    }
}
