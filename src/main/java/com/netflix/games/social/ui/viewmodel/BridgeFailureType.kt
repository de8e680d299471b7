/*
 * Where a failure of the social web view came from, which picks the dialog its screen shows.
 */
package com.netflix.games.social.ui.viewmodel

enum class BridgeFailureType {
    INIT,
    NETWORK,
    BRIDGE,
}
