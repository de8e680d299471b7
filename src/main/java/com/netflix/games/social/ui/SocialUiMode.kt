/*
 * Which social UI the SDK shows: none, its native screens, or the hosted web app. The SDK config,
 * GameFeaturesAgent and SocialUtil name it SocialUiMode, UiExperience and SocialUiExperience.
 */
package com.netflix.games.social.ui

enum class SocialUiMode {
    NONE,
    NATIVE,
    WEBVIEW,
}

typealias UiExperience = SocialUiMode

typealias SocialUiExperience = SocialUiMode
