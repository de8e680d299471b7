package com.netflix.games.social.ui.webview

/**
 * Interface for handling the callbacks from the web bridge.
 */
interface WebBridgeCallbacks {
    /**
     * Build callback; does nothing by default.
     */
    fun onBuild(build: BuildInfo) {}

    /**
     * Reset callback; does nothing by default.
     */
    fun onReset(reset: DiffReset) {}
}
