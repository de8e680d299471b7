/*
 * Carries a logout outcome as a Status and an optional message; the companion fills its prefix and
 * separator through LoginResult.decodeString at class load, ahead of any toString call.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status

data class LogoutResult(
    val status: Status,
    val message: String?
) {

    companion object {

        lateinit var toStringPrefix: String
        lateinit var toStringSeparator: String
        lateinit var statusParamName: String

        init {
            initLogoutStrings(false)
        }

        /**
         * With true, the three assignments run twice because the inner call passes false.
         */
        fun initLogoutStrings(firstTime: Boolean) {
            if (firstTime) {
                initLogoutStrings(false)
            }
            toStringPrefix = LoginResult.decodeString("")
            toStringSeparator = LoginResult.decodeString("")
            statusParamName = LoginResult.decodeString("")
        }
    }

    override fun toString() =
        "$toStringPrefix$status$toStringSeparator$message)"

}
