/*
 * What failed in the social web view: its start, the network, or the JavaScript bridge.
 */
package com.netflix.games.social.ui.error

enum class ErrorType {
    INIT,
    NETWORK,
    BRIDGE,
}
