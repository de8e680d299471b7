/*
 * Resumes the coroutine suspended in GameUserManagerImpl.accountUpgradeConfig with an
 * AccountUpgradeConfigResult. It attaches the owner's game trial status to both outcomes, so
 * callers always receive it.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AccountUpgradeConfigCallback(
    private val continuation: CancellableContinuation<AccountUpgradeConfigResult>,
    private val owner: GameUserManagerImpl
) : UserAgent.NgpAccountUpgradeConfigCallback {
    /**
     * gameTrialStatus is read from the owner when this callback fires, not when the request was
     * made.
     */
    override fun onAccountUpgradeConfigSuccess(accountUpgradeMutationData: NgpAccountUpgradeMutation.Data) {
        continuation.resume(
            AccountUpgradeConfigResult(
                StatusConstants.SUCCESS,
                owner.gameTrialStatus(),
                accountUpgradeMutationData
            )
        )
    }

    /**
     * Failure keeps UserAgent's status and trial status but carries null data, matching the shape
     * of the manager's timeout result.
     */
    override fun onAccountUpgradeConfigFail(status: Status) {
        continuation.resume(
            AccountUpgradeConfigResult(
                status,
                owner.gameTrialStatus(),
                null
            )
        )
    }
}
