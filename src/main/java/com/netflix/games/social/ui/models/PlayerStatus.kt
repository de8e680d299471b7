/*
 * A player's availability as the social screens show it: online, away, or not known.
 */
package com.netflix.games.social.ui.models

public enum class PlayerStatus {
    Available,
    Away,
    NA,
}
