/*
 * Terminal collector that unpacks each token, permission and login triple, logs it and passes all
 * three to the registrar.
 */
package com.netflix.fcm

import com.netflix.games.messaging.push.TokenRegistrar
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector

class TokenSink(
    private val sink: TokenRegistrar,
) : FlowCollector<Triple<String, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<String, Boolean, Boolean>) {
        val (token, permission, loggedIn) = value
        Log.d(
            "nf_MessagingOnboardingAgent",
            "Token=$token, permission=$permission, isLoggedIn=$loggedIn",
        )
        // Called once per distinct, debounced triple, so the same token is registered again when
        // only permission or login changes.
        sink.registerToken(
            token,
            permission,
            loggedIn,
        )
    }
}
