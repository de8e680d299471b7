/*
 * Wraps the nullable logout result of a mutation and compares, hashes and prints by that one
 * field, with null hashing to 0.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Mutation

@StabilityInferred(parameters = 1)
class LogoutMutationData(val logout: NgpLogout?) : Mutation.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LogoutMutationData && logout == other.logout
    }
    override fun hashCode(): Int {
        return logout?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "Data(ngpLogout=$logout)"
    }
}
