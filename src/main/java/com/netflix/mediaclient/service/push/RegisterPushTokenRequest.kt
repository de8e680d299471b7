/*
 * Registers this device's push token for the player of a user context: the consent registration
 * (RegisterPushConsentRequest) sent through that context's GraphQL client. The callback is called
 * once, on an IO thread.
 */
package com.netflix.mediaclient.service.push

import android.content.Context
import com.netflix.games.messaging.service.MessagingClient
import com.netflix.mediaclient.service.msg.RegisterPushConsentRequest
import com.netflix.nfgsdk.internal.graphql.model.UserContext

class RegisterPushTokenRequest(
    private val token: String,
    private val context: Context,
    private val userContext: UserContext,
    private val messagingClient: MessagingClient,
    private val callback: Callback,
) {
    fun execute() {
        RegisterPushConsentRequest(token, context, userContext.graphQLClient, callback).registerPushConsent()
    }

    interface Callback : RegisterPushConsentRequest.RegisterCallback
}
