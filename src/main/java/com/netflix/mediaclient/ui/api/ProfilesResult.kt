/*
 * Bundles a Status with the profile list and the optional current profile. The companion loads
 * five string fields through LoginResult.decodeString when the class loads; toString then joins
 * prefix, status, list and current profile with two separators.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

data class ProfilesResult(
    val status: Status,
    val profileList: List<UserProfile>,
    val currentProfile: UserProfile?
) {
    companion object {
        lateinit var statusParamName: String
        lateinit var statusListSeparator: String
        lateinit var toStringPrefix: String
        lateinit var listProfileSeparator: String
        lateinit var profileListParamName: String

        init {
            initProfilesStrings(false)
        }

        /**
         * True repeats the assignments once; the nested call with false stops the recursion at one
         * level.
         */
        fun initProfilesStrings(firstTime: Boolean) {
            if (firstTime) {
                initProfilesStrings(false)
            }
            statusParamName = LoginResult.decodeString("")
            statusListSeparator = LoginResult.decodeString("")
            toStringPrefix = LoginResult.decodeString("")
            listProfileSeparator = LoginResult.decodeString("")
            profileListParamName = LoginResult.decodeString("")
        }
    }

    /**
     * The list is rendered by List.toString, so each UserProfile's own toString appears in the
     * text.
     */
    override fun toString() =
        "$toStringPrefix$status$statusListSeparator$profileList$listProfileSeparator" +
                "$currentProfile)"

}
