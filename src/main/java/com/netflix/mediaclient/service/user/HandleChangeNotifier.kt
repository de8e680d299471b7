/*
 * Forwards a set-handle result to every listener held by UserAgentImpl, passing the handle's user
 * profile, or null when the result has no handle.
 */
package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/** Tells every registered listener about the handle from the set-handle result. */
internal fun notifyHandleChanged(
    agent: UserAgentImpl,
    handleResult: SetHandleRequest.Result,
) {
    for (listener in agent.listeners) {
        listener.onHandleChanged(handleResult.handle?.userProfile)
    }
}
