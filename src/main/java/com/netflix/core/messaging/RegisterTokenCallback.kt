/*
 * Turns the result of a RegisterPushDeviceTokenRequest into the Outcome that resumes the suspended
 * registerWithMsl call, and logs each result through the service.
 */
package com.netflix.core.messaging

import com.netflix.core.Outcome
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.RegisterPushDeviceTokenRequest
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RegisterTokenCallback(
    private val service: MessagingService,
    private val continuation: Continuation<Outcome<Unit, Messaging.RegisterError>>,
) : RegisterPushDeviceTokenRequest.Callback {

    override fun onRegisterPushDeviceTokenFailure(res: Status) {
        service.log("onRegisterPushDeviceTokenFailure $res")
        // The status code's numeric value and the status message become RegisterError.Failed, so
        // the caller gets the cause as data rather than as an exception.
        val make = res.getStatusCode().getValue()
        val get = res.getMessage()
        val err = Messaging.RegisterError.Failed(make, get)
        continuation.resume(Outcome.Failure(err))
    }

    override fun onRegisterPushDeviceTokenSuccessful() {
        service.log("onRegisterPushDeviceTokenSuccessful")
        continuation.resume(Outcome.Success(Unit))
    }
}
