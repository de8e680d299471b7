/*
 * Holds three web view timeouts in seconds: 60 for background setup and 10 for each of the other
 * two.
 */
package com.netflix.games.social.ui

/**
 * Web view config
 */
data class WebViewConfig(
    val backgroundSetupTimeoutSeconds: Int = 60,
    val openViewSetupTimeoutSeconds: Int = 10,
    val openViewTimeoutSeconds: Int = 10,
) {
    companion object
}
