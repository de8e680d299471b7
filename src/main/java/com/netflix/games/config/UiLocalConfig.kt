/*
 * The social UI's local configuration (its web view timeouts), under the name SocialApiFactory
 * gives it.
 */
package com.netflix.games.config

typealias UiLocalConfig = com.netflix.games.social.ui.WebViewConfig
