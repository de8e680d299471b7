/*
 * Carries a login-configuration outcome: a Status, an optional game trial status and optional
 * query data. The companion fills its text fields through LoginResult.decodeString when the class
 * loads, so toString can use them; that call also loads LoginResult first.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

data class LoginConfigResult(
    val status: Status,
    val gameTrialStatus: NGP_GameTrialStatus?,
    val response: NgpLoginConfigurationQuery.Data?,
) {
    companion object {
        lateinit var statusParamName: String
        lateinit var toStringPrefix: String
        lateinit var toStringSeparator: String

        init {
            initLoginConfigStrings(false)
        }

        fun initLoginConfigStrings(firstTime: Boolean) {
            if (firstTime) {
                initLoginConfigStrings(false)
            }
            toStringSeparator = LoginResult.decodeString("")
            statusParamName = LoginResult.decodeString("")
            toStringPrefix = LoginResult.decodeString("")
        }
    }

    /**
     * The text shows status and response only; gameTrialStatus is left out, and the literal ")"
     * ends it.
     */
    override fun toString() = "$toStringPrefix$status$toStringSeparator$response)"
}
