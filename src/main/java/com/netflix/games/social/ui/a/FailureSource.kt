/*
 * Lists the three sources a failure can be attributed to.
 */
package com.netflix.games.social.ui.a

enum class FailureSource{
    BRIDGE, INIT, NETWORK,
}
