/*
 * Processes the result of a password sign-in. A successful status with a profile holder is checked
 * through the owning LoginController. If that check passes, the callback logs, sends a
 * SignInSucceeded analytics event, sets a boolean preference and reports SUCCESS to the listener.
 * A failed status, or a missing profile holder, either starts owner.retryLogin or goes to
 * LoginController.onFailure, depending on retryOnFailure.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.SharedPrefs
import lifecycle.StatusConstants
import profile.ProfileHolder
import signin.SignInCallback

/**
 * One instance serves one sign-in attempt. Its four constructor values stay fixed, and
 * retryOnFailure is read only when the sign-in itself fails.
 */
class LoginCallbackImpl (
    private val owner: LoginController,
    private val loginListener: PasswordLoginListener,
    private val retryOnFailure: Boolean,
    private val loginParams: LoginParams
) : SignInCallback {

    companion object {
        // Log strings and preference key, decoded once when the class is loaded
        private lateinit var rememberMeKey: String
        private lateinit var errorPrefixLabel: String
        private lateinit var logTag: String
        private lateinit var offlineRetryLabel: String
        private lateinit var failureMessageLabel: String
        private lateinit var successSuffixLabel: String
        private lateinit var successMessageLabel: String

        init {
            initStrings(false)
        }

        private fun initStrings(reinitialize: Boolean) {
            if (reinitialize) {
                initStrings(false)
            }

            rememberMeKey =
                StringDecoder.decode("")

            errorPrefixLabel =
                StringDecoder.decode("")

            logTag =
                StringDecoder.decode("")

            offlineRetryLabel =
                StringDecoder.decode("")

            failureMessageLabel = StringDecoder.decode("")

            successSuffixLabel = StringDecoder.decode("")

            successMessageLabel = StringDecoder.decode("")
        }

    }

    override fun onLoginResult(profileHolder: ProfileHolder?, status: Status) {
        if (status.isSuccess() && profileHolder != null) {
            val check = owner.checkAccount(profileHolder)
            // A non-negative status code value means the account check passed. For example, a code
            // of 0 takes this branch and a code of -1 goes to onFailure below.
            if (check.statusCode.value >= 0) {
                Log.debug(
                    logTag,
                    StringBuilder(owner.packageName).append(successSuffixLabel)
                        .toString()
                )

                Log.debug(
                    logTag,
                    StringBuilder(owner.packageName).append(successMessageLabel).toString()
                )

                Logger.logEvent(SignInSucceeded(AuthType.password))

                // The flag is written only after the account check passes, so a rejected account
                // never sets the rememberMeKey preference.
                SharedPrefs.putBoolean(
                    owner.userAgent.context,
                    rememberMeKey,
                    true
                )
                val statusCodeError2 = StatusConstants.SUCCESS
                loginListener.onPasswordLoginComplete(statusCodeError2)
            } else {
                Log.error(logTag, StringBuilder(owner.packageName).append(failureMessageLabel).toString())
                // The check result is passed on instead of the sign-in status, so the listener
                // gets the reason the account check gave.
                LoginController.onFailure(owner, loginListener, check)
            }
        } else {
            // This branch covers both a non-success status and a success status that arrived with
            // a null profileHolder.
            if (retryOnFailure) {
                Log.debug(logTag, offlineRetryLabel)
                // The same loginParams and listener are reused, and false is passed as the third
                // argument.
                owner.retryLogin(loginParams, loginListener, false)
            } else {
                // The logged text is errorPrefixLabel followed by the numeric status code.
                Log.error(logTag, StringBuilder(errorPrefixLabel).append(status.getStatusCode()).toString())
                LoginController.onFailure(owner, loginListener, status)
            }
        }
    }

}
