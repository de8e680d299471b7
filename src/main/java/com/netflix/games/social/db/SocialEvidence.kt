/*
 * Why a player is suggested to the current profile (the server's relationship evidence).
 */
package com.netflix.games.social.db

enum class SocialEvidence {
    NONE,
    SAME_ACCOUNT,
}
