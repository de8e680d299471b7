/*
 * Carries an optional description for a duplicate player block error.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class OnNGPPlayerPrivacyDuplicatePlayerBlockError(
  val description: String?,
) {
    override fun toString() = "OnNGPPlayerPrivacy_DuplicatePlayerBlockError(description=$description)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnNGPPlayerPrivacyDuplicatePlayerBlockError) return false
        if (description != other.description) return false
        return true
    }

    /**
     * A null description hashes to 0 through Kotlin's Any?.hashCode extension instead of throwing.
     */
    override fun hashCode(): Int = description.hashCode()
}
