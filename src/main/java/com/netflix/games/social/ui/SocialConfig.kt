/*
 * The social web view's settings under the name the web view reads them by.
 */
package com.netflix.games.social.ui

typealias SocialConfig = WebViewConfig
