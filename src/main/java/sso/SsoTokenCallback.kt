/*
 * Told the outcome of an SSO token request: the token the service handed out, or the status of the
 * failure.
 */
package sso

import com.netflix.mediaclient.android.app.Status

interface SsoTokenCallback {
    fun onSsoTokenReceived(ssoToken: String)

    fun onError(status: Status?)
}
