/*
 * Holds what the social UI knows about one player. Most fields are optional with defaults, so only
 * id and socialRelationship must be given. Value semantics are written by hand: equality, hashing
 * and the text form all cover every constructor property.
 */
package com.netflix.games.social.ui.models

import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship

/**
 * Representation of a player inside the Social UI surface.
 */
public class SocialPlayer(
    public val id: String,
    public val handle: String? = null,
    public val avatarUrl: String? = null,
    public val status: PlayerStatus = PlayerStatus.NA,
    public val socialEvidences: List<SocialEvidence> = emptyList(),
    public val socialRelationship: SocialRelationship,
    public val presenceAppTitle: String? = null,
    public val presenceAppId: Int? = null,
    public val blockedTimestamp: Long? = null
) {
    /**
     * Two players are equal only when all nine properties match; socialEvidences uses List
     * equality, so the same evidences in a different order make the players unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialPlayer) return false

        if (id != other.id) return false
        if (handle != other.handle) return false
        if (avatarUrl != other.avatarUrl) return false
        if (status != other.status) return false
        if (socialEvidences != other.socialEvidences) return false
        if (socialRelationship != other.socialRelationship) return false
        if (presenceAppTitle != other.presenceAppTitle) return false
        if (presenceAppId != other.presenceAppId) return false
        // blockedTimestamp takes part too, so the same player before and after blocking compares
        // unequal.
        if (blockedTimestamp != other.blockedTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds every field in with the multiply-by-31 pattern and uses 0 for null fields, so
        // objects that are equal under equals always share a hash.
        var result = id.hashCode()
        result = 31 * result + (handle?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + socialEvidences.hashCode()
        result = 31 * result + socialRelationship.hashCode()
        result = 31 * result + (presenceAppTitle?.hashCode() ?: 0)
        result = 31 * result + (presenceAppId?.hashCode() ?: 0)
        result = 31 * result + (blockedTimestamp?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in data-class style; string concatenation turns null fields into the word
     * null.
     */
    override fun toString(): String {
        return "SocialPlayer(id=" + id + ", handle=" + handle + ", avatarUrl=" + avatarUrl + ", status=" + status +
            ", socialEvidences=" + socialEvidences + ", socialRelationship=" + socialRelationship +
            ", presenceAppTitle=" + presenceAppTitle + ", presenceAppId=" + presenceAppId +
            ", blockedTimestamp=" + blockedTimestamp + ")"
    }
}
