/*
 * Holds an authenticated user's id; equality and hash come from the id alone, so instances with
 * the same id act as the same map key.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class NgpAuthenticatedUser(
  val id: String,
) {
    override fun toString() = "NgpAuthenticatedUser(id=$id)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpAuthenticatedUser) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode()
}
