package com.netflix.games.social.ui

/**
 * Feature flag
 */
data class FeatureFlag(
    val enabled: Boolean = false,
)
