/*
 * The timeouts, in seconds, that SocialWebView reads from its config: opening a view, setting up,
 * and setting up again after a sign-out (the background setup timeout).
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.SocialConfig

internal val SocialConfig.loadingTimeout: Int get() = openViewTimeoutSeconds
internal val SocialConfig.setupTimeout: Int get() = openViewSetupTimeoutSeconds
internal val SocialConfig.extendedSetupTimeout: Int get() = backgroundSetupTimeoutSeconds
