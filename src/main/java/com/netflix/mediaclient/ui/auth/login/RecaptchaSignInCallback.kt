/*
 * Completes a manual sign-in when a reCAPTCHA result arrives. It passes the fragment's id, country
 * fields, the stored password and the response's token, timing and error to the view model, then
 * records navigation to the login view.
 */
package com.netflix.mediaclient.ui.auth.login

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.LoginSource
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.nfgsdk.internal.qoe.api.QoeAgent

class RecaptchaSignInCallback(
    private val loginFragment: LoginDialogFragment, private val password: String?
) : RecaptchaManager.RecaptchaResponseCallback {
    override fun onRecaptchaResponse(recaptchaResponse: RecaptchaManager.RecaptchaResponse) {
        val recaptchaToken: String? = recaptchaResponse.token
        // loginId!! throws if the fragment has no login id when the response arrives.
        loginFragment.viewModel.login(
            LoginParams.FragmentStackTracker(loginFragment.loginId!!, password, loginFragment.countryCode, loginFragment.countryIsoCode, false, recaptchaResponse.responseTime, recaptchaToken, recaptchaResponse.error, LoginSource.ManualLogin))
        (loginFragment.activity as? NetflixActivity)?.let { activity ->
            QoeAgent.getInstance()?.navigationTracker()?.trackNavigation(
                activity,
                AppView.login
            )
        }
    }
}
