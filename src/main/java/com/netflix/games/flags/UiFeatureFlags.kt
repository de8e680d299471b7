/*
 * The feature flags of the social UI, under the name SocialApiFactory gives them.
 */
package com.netflix.games.flags

typealias UiFeatureFlags = com.netflix.games.social.ui.SocialFeatureFlags
