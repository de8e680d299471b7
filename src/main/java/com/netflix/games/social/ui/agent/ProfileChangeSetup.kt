/*
 * Does nothing on a profile change unless the owner's UI type is WEBVIEW.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.load.LoadRequest
import com.netflix.games.social.ui.SocialUiType
import com.netflix.mediaclient.Log

/**
 * On a profile change, sets up the social webview again when the webview UI is in use.
 */
internal class ProfileChangeSetup (private val owner: SocialUiAgentImpl) {
    suspend fun onProfileChanged() {
        if (owner.uiType == SocialUiType.WEBVIEW) {
            Log.d(
                "nf_socialUiAgentImpl",
                "profile changed setup social webview"
            )

            // Setup runs first because the webview is read from the owner only afterwards. If it
            // is still null, nothing loads; otherwise it loads with true and the profile-change
            // reason.
            owner.setupSocialWebView()
            val builder = owner.socialWebView
            if (builder != null) {
                builder.load(
                    true,
                    LoadRequest.Reason.PROFILE_CHANGE
                )
            }
        }
    }
}
