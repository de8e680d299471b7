/*
 * Asks the service for a new SSO token (SsoTokenCreator) on an IO coroutine and hands the token, or
 * the failure's status, to the callback.
 */
package sso

import com.netflix.mediaclient.service.user.requests.SsoTokenCreator
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetSsoTokenTask(private val client: GraphQLClient, private val callback: SsoTokenCallback) {
    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = SsoTokenCreator(client).createToken()
            val token = result.token
            if (token != null) callback.onSsoTokenReceived(token) else callback.onError(result.status)
        }
    }
}
