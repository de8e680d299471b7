/*
 * Resumes the coroutine suspended in GameUserManagerImpl.registrationConfig with a
 * RegistrationConfigResult. The owner's current game trial status is attached to both the success
 * and failure outcomes.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class RegistrationConfigCallback(
    private val continuation: CancellableContinuation<RegistrationConfigResult>,
    private val owner: GameUserManagerImpl
) : UserAgent.NgpRegistrationConfigCallback {
    /**
     * Success wraps the registration mutation data with StatusConstants.SUCCESS. The trial status
     * is read from the owner when this fires.
     */
    override fun onRegistrationConfigSuccess(registrationConfigData: NgpRegistrationConfigurationMutation.Data) {
        continuation.resume(
            RegistrationConfigResult(
                StatusConstants.SUCCESS,
                owner.gameTrialStatus(),
                registrationConfigData
            )
        )
    }

    /**
     * Failure keeps UserAgent's status and passes null data, matching the manager's timeout
     * result.
     */
    override fun onRegistrationConfigFail(status: Status) {
        continuation.resume(
            RegistrationConfigResult(
                status,
                owner.gameTrialStatus(),
                null
            )
        )
    }
}
