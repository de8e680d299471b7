/*
 * Links an entity id to optional artwork, with equality and hashing over both values.
 */
package app.graphql

class GlobalAsset(
    val unifiedEntityId: String,
    val artwork: Artwork?,
) {
    override fun hashCode(): Int {
        var result = unifiedEntityId.hashCode()
        // Null artwork adds 0, leaving 31 times the id's hash.
        result = 31 * result + (artwork?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "GlobalAsset(unifiedEntityId=$unifiedEntityId, artwork=$artwork)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalAsset) return false
        return unifiedEntityId == other.unifiedEntityId && artwork == other.artwork
    }
}
