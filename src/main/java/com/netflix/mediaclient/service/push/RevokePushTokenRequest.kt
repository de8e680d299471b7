/*
 * Revokes this device's push token for the player of a user context: the consent revocation
 * (RevokePushConsentRequest) sent through that context's GraphQL client. The callback is called
 * once, on an IO thread.
 */
package com.netflix.mediaclient.service.push

import com.netflix.mediaclient.service.msg.RevokePushConsentRequest
import com.netflix.nfgsdk.internal.graphql.model.UserContext

class RevokePushTokenRequest(
    private val token: String,
    private val userContext: UserContext,
    private val callback: Callback,
) {
    fun execute() {
        RevokePushConsentRequest(token, userContext.graphQLClient, callback).revokePushConsent()
    }

    interface Callback : RevokePushConsentRequest.RevokeCallback
}
