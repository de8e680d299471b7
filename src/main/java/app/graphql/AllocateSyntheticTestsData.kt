/*
 * Holds the result of a mutation as a nullable list of connection states and exposes it as Apollo
 * mutation data.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Mutation

@StabilityInferred(parameters = 0)
data class AllocateSyntheticTestsData(
  val allocateSyntheticTests: List<ConnectionState>?
) : Mutation.Data {
  override fun toString(): String = "Data(allocateSyntheticTests=$allocateSyntheticTests)"
}
