package com.netflix.games.social.ui

/**
 * Feature flag
 */
data class FeatureFlag(
    val enabled: Boolean = false,
) {
    val isEnabled: Boolean get() = enabled
}

/** The name GameFeaturesAgent gives a feature flag. */
typealias FeatureToggle = FeatureFlag
