/*
 * Holds a profile's id; equality, hashing and text form use only that id, so the hash equals
 * id.hashCode().
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class NgpProfile(
  val id: String,
) {
    override fun toString() = "NgpProfile(id=$id)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpProfile) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode()
}
