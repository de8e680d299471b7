/*
 * Describes a failed player lookup by type name, player id and an optional localized description,
 * and compares and hashes by all three.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class OnNgpPlayerLookupError(
    val typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription3?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OnNgpPlayerLookupError &&
            typename == other.typename &&
            playerId == other.playerId &&
            localizedDescription == other.localizedDescription
    }
    override fun hashCode(): Int {
        // Folds the fields in declaration order with factor 31: hashes 1 and 2 with a null
        // description give (1*31+2)*31+0 = 1023.
        val combined = (typename.hashCode() * 31 + playerId.hashCode()) * 31
        return combined + (localizedDescription?.hashCode() ?: 0)
    }
    override fun toString(): String {
        return "OnNGPPlayerLookupError(__typename=$typename, playerId=$playerId, localizedDescription=$localizedDescription)"
    }
}
