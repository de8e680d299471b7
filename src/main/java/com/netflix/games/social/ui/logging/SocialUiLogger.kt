/*
 * Logs the social UI state that the game features agent loads: whether social features are on,
 * which UI shows them, the per-feature flags and the menu state, for the signed-in profile, and
 * each later change of the flags or of the UI.
 */
package com.netflix.games.social.ui.logging

import android.content.Context
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialMenuState
import com.netflix.games.social.ui.UiExperience
import com.netflix.games.store.ContextStore
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

class SocialUiLogger(private val context: Context, private val store: ContextStore) {

    fun logState(
        reason: String,
        userAgent: UserAgent,
        enabled: Boolean,
        uiExperience: UiExperience,
        sdkConfig: SdkConfigAgent,
        featureFlags: SocialFeatureFlags,
        menuState: SocialMenuState,
    ) {
        Log.info(
            TAG,
            "$reason: profile=${userAgent.currentProfileGuid} loggedIn=${userAgent.isUserLoggedIn} " +
                "socialEnabled=$enabled ui=$uiExperience configSocialUi=${sdkConfig.socialUiState()} " +
                "flags=$featureFlags menu=$menuState",
        )
    }

    fun onFeatureFlagsChanged(featureFlags: SocialFeatureFlags) {
        Log.info(TAG, "feature flags changed: $featureFlags")
    }

    fun onUiExperienceChanged(uiExperience: UiExperience) {
        Log.info(TAG, "ui experience changed: $uiExperience")
    }

    private companion object {
        private const val TAG = "nf_socialUi"
    }
}
