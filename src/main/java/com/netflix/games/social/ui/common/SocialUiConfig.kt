/*
 * The social UI settings as GameFeaturesAgent last loaded them: whether social features are on,
 * which UI (native or web view) shows them, and the per-feature flags. SocialUtil caches one.
 */
package com.netflix.games.social.ui.common

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiExperience

data class SocialUiConfig(
    val isEnabled: Boolean,
    val uiExperience: SocialUiExperience,
    val featureFlags: SocialFeatureFlags,
)
