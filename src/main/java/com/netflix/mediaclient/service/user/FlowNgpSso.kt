/*
 * Signs a user in with an SSO token kept in shared NGP storage. execute reads the stored blob
 * through a callback that is turned into a suspend call, stops with NOT_SIGNED_IN when there is no
 * token, and otherwise sets a temporary profile id and passes the token to loginWithSsoToken. That
 * method sends the SSO login request (CompositeMetricsCollectorBuilder) and hands the returned
 * account to the inherited signIn. The
 * outcome is reported through the CL logger, a logged-in preference flag or the notifier.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.c.CompositeMetricsCollectorBuilder
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FlowNgpSso(
    agent: UserAgentImpl,
    msl: MslAgent,
    private val ngpStoreApi: NgpStoreApi,
    clLogger: ClLogger
): FlowBase(agent, msl, clLogger) {
    companion object {
        private const val LOG_TAG_NGP_SSO_LOGIN = "nf_userAgent_FlowNgpSso"
        private const val ERROR_NO_SSO_TOKEN = "no sso token in shared storage, user will need to sign in manually!"
    }

    suspend fun execute(): Status {
        Log.i(LOG_TAG_NGP_SSO_LOGIN, "${logTag()} execute:: starting NgpSsoLoginWorkflow")
        // suspendCoroutine suspends until the listener calls resume. If readSsoStoreBlob never
        // invokes the listener, execute never returns. Invoking it a second time makes resume
        // throw.
        val sharedBlob = suspendCoroutine<NgpStoreApi.NgpSsoStoreBlob?> { continuation ->
            ngpStoreApi.readSsoStore(
                object : NgpStoreApi.ReadCallback<NgpStoreApi.NgpSsoStoreBlob> {
                    override fun isResponseValid(response: NgpStoreApi.NgpSsoStoreBlob?): Boolean = response?.ssoToken != null

                    override fun onNgpStoreReadDone(response: NgpStoreApi.NgpSsoStoreBlob?) {
                        continuation.resume(response)
                    }
                }
            )
        }
        // A null blob and a blob whose token is null are handled the same way: both end in
        // NOT_SIGNED_IN without any network request.
        val ssoToken = sharedBlob?.ssoToken
        if (ssoToken == null) {
            Log.infoFormat(LOG_TAG_NGP_SSO_LOGIN, "%s onSsoTokenReadFromSharedStorage:: ${ERROR_NO_SSO_TOKEN}", logTag())
            return CommonStatus.NOT_SIGNED_IN
        } else {
            Log.i(LOG_TAG_NGP_SSO_LOGIN, "${logTag()} onSsoTokenReadFromSharedStorage:: SSO token found, try consuming it")
        }
        // Sets a temporary profile id in the app session
        userSession.userIdRegistry.setUserToken(TEMP_PROFILE_ID)
        return loginWithSsoToken(ssoToken)
    }

    //logs into netflix
    private suspend fun loginWithSsoToken(ssoToken: String): Status {
        // The request carries the token and the current app language.
        val builder = CompositeMetricsCollectorBuilder(
            ssoToken,
            userAgent.currentAppLanguage,
            userAgent.graphQLClient(),
            logger
        )
        // The same temporary profile id set in execute is set again here, right before the request
        // is sent.
        userSession.userIdRegistry.setUserToken(TEMP_PROFILE_ID)
        val loginResult = builder.consumeSso()
        // Both conditions must hold. A status other than OK, or an OK status with no account,
        // takes the else branch, which sends onNgpSSOLoginFailed and returns loginResult.status.
        val loginWithSsoTokenSuccess = loginResult.status == CommonStatus.OK && loginResult.accountData != null
        if (loginWithSsoTokenSuccess) {
            Log.i(LOG_TAG_NGP_SSO_LOGIN, "onSsoLogin got account data")
            // The non-null assertion cannot fail here because loginWithSsoTokenSuccess already
            // checked the account.
            val account = loginResult.accountData!!
            val signInResult = handleAccountDataFetchedLoginSuccess(account)
            if (signInResult == CommonStatus.OK) {
                Log.i(
                    LOG_TAG_NGP_SSO_LOGIN,
                    "${logTag()} onSsoLogin:: sign in success! Start profile gate!"
                )
                Log.d(LOG_TAG_NGP_SSO_LOGIN, "${logTag()} notifyAndLogCLSsoSuccess")
                logger.logEvent(SignInSucceeded(AuthType.sso))
                // The logged-in flag is written only after both the SSO request and signIn have
                // succeeded.
                PreferenceUtils.putBooleanPref(context, "nf_user_status_loggedin", true)
                return CommonStatus.OK
            } else {
                Log.e(
                    LOG_TAG_NGP_SSO_LOGIN,
                    "${logTag()}onSsoLogin:: sign in failed. User will need to sign in manually!"
                )
                Log.d(LOG_TAG_NGP_SSO_LOGIN, "${logTag()} notifyAndLogCLSsoFailed $signInResult")
                logger.logEvent(
                    SignedInFailedWithErrors(
                        ErrorDetails(
                            signInResult.getStatusCode().name,
                            signInResult.getStatusCode().getValue().toString(),
                            false,
                            null,
                            null
                        ),
                        AuthType.sso
                    )
                )
                // signIn's status is returned unchanged, so callers see the specific cause rather
                // than a generic failure.
                return signInResult
            }
        } else {
            Log.w(
                LOG_TAG_NGP_SSO_LOGIN,
                "${logTag()} can not sign in using SSO token! ${loginResult.status}"
            )
            Log.w(LOG_TAG_NGP_SSO_LOGIN, "onNgpSSOLoginFailed")
            return loginResult.status
        }
    }
}
