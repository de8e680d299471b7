/*
 * Renews the SSO token that the shared store holds for the signed-in account (NgpRenewSSOToken) on
 * an IO coroutine: the renewed token goes to the callback; a token the service does not renew, or a
 * failed request, reports RENEW_SSO_TOKEN_FAILURE.
 */
package sso

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CodeStatus
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SsoLoginTask(
    private val client: GraphQLClient,
    private val ssoToken: String,
    private val callback: SsoTokenCallback,
) {
    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            val renewed = try {
                client.executeMutation(NgpRenewSSOTokenMutation(ssoToken)).data?.renewSSOToken
            } catch (e: Exception) {
                Log.e(TAG, "renew SSO token failed: ${e.localizedMessage}")
                null
            }
            val token = renewed?.onSSOTokenRenewed?.ssoToken
            if (token != null) {
                callback.onSsoTokenReceived(token)
            } else {
                Log.w(TAG, "SSO token not renewed: ${renewed?.onSSOTokenNotRenewed?.reason}")
                callback.onError(CodeStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE))
            }
        }
    }

    companion object {
        private const val TAG = "nf_sso_renew"
    }
}
