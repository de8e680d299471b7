package com.netflix.mediaclient.service.user

import accountdata.AccountDataRefreshResult
import com.netflix.mediaclient.android.app.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class UserAgentImplSetHandleRefreshCallback(private val continuation: CancellableContinuation<Unit>) : RefreshAccountWorkflow.RefreshAccountCallback {

    override fun onAccountDataRefreshDone(accountDataRefreshResult: AccountDataRefreshResult?, status: Status) {
        continuation.resume(kotlin.Unit)
    }
}
