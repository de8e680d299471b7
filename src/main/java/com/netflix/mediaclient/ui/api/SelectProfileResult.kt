/*
 * Carries the result of picking a profile: a Status, the optional profile, and an optional
 * localized message that defaults to null. The companion sets its strings through
 * LoginResult.decodeString at class load so toString can read them.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

data class SelectProfileResult(
    val status: Status,
    val profile: UserProfile?,
    val localizedMessage: String? = null
) {
    companion object {
        lateinit var statusParamName: String
        lateinit var profileMessageSeparator: String
        lateinit var statusProfileSeparator: String
        lateinit var toStringPrefix: String

        init {
            initSelectProfileStrings(false)
        }

        /**
         * Passing true runs the four assignments twice, as the inner call passes false.
         */
        public fun initSelectProfileStrings(firstTime:Boolean) {
            if (firstTime)
                initSelectProfileStrings(false)
            profileMessageSeparator = LoginResult.decodeString("")
            statusProfileSeparator = LoginResult.decodeString("")
            toStringPrefix = LoginResult.decodeString("")
            statusParamName = LoginResult.decodeString("")
        }

    }
    /**
     * A null profile or message shows as "null", as Kotlin string templates render it.
     */
    override fun toString() = "$toStringPrefix$status$statusProfileSeparator$profile" +
            "$profileMessageSeparator$localizedMessage)"
}
