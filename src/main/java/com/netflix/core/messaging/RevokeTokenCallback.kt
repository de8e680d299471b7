/*
 * Turns the result of a RevokePushConsentRequest into the Outcome that resumes the suspended
 * revokeWithMsl call, and logs each result through the service.
 */
package com.netflix.core.messaging

import com.netflix.core.Outcome
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.RevokePushConsentRequest
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RevokeTokenCallback(
    private val service: MessagingService,
    private val continuation: Continuation<Outcome<Unit, Messaging.RevokeError>>,
) : RevokePushConsentRequest.Callback {

    override fun onRevokePushConsentFailure(res: Status) {
        service.log("onRevokePushConsentFailure $res")
        // The numeric status code and the message are carried in RevokeError.Failed, so revocation
        // failures reach the caller as a value, not as a thrown exception.
        val make = res.getStatusCode().getValue()
        val get = res.getMessage()
        val err = Messaging.RevokeError.Failed(make, get)
        continuation.resume(Outcome.Failure(err))
    }

    override fun onRevokePushConsentSuccessful() {
        service.log("onRevokePushConsentSuccessful")
        continuation.resume(Outcome.Success(Unit))
    }
}
