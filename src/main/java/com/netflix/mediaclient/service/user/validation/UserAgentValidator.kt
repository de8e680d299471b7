/*
 * Tells whether an account is signed in on this device: the logged-in flag that the login and
 * signup flows set and UserManager clears with the stored user data.
 */
package com.netflix.mediaclient.service.user.validation

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

object UserAgentValidator {
    @JvmStatic
    fun isValid(context: Context): Boolean =
        PreferenceUtils.getBooleanPref(context, "nf_user_status_loggedin")
}
