/*
 * Resumes the coroutine suspended in GameUserManagerImpl.fetchLoginConfig with a LoginConfigResult. The
 * owner's game trial status is attached to both outcomes.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LoginConfigCallback(
    private val continuation: CancellableContinuation<LoginConfigResult>,
    private val owner: GameUserManagerImpl
) : UserAgent.NgpLoginConfigCallback {

    /**
     * The trial status is fetched from the owner at resume time. Only one of these methods should
     * run, since a second resume of the continuation throws IllegalStateException.
     */
    override fun onLoginConfigSuccess(loginConfigData: NgpLoginConfigurationQuery.Data) {
        continuation.resume(
            LoginConfigResult(
                StatusConstants.SUCCESS,
                owner.gameTrialStatus(),
                loginConfigData
            )
        )
    }

    /**
     * Failure carries UserAgent's status with null data, the same shape the manager builds on
     * timeout.
     */
    override fun onLoginConfigFail(status: Status) {
        continuation.resume(
            LoginConfigResult(
                status,
                owner.gameTrialStatus(),
                null
            )
        )
    }
}
