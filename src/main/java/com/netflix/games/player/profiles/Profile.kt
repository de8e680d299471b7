/*
 * Holds a player id and optional handle; equals and hashCode both use exactly these two fields, so
 * equal profiles hash alike.
 */
package com.netflix.games.player.profiles

/**
 * A player profile
 *
 * Instances of this class represent a player profile.
 */
open class Profile(val playerId: String, val handle: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Profile) return false

        if (playerId != other.playerId) return false
        if (handle != other.handle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playerId.hashCode()
        // A null handle contributes 0 to the hash.
        result = 31 * result + (handle?.hashCode() ?: 0)
        return result
    }
}
