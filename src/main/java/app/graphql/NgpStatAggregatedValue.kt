/*
 * Pairs a __typename with a non-null AggregatedStatOutcome from achievements3; toString prints
 * both under the aggregated stat value label.
 */
package app.graphql

import achievements3.AggregatedStatOutcome

data class NgpStatAggregatedValue(
  val `__typename`: String,
  val aggregatedStatOutcome: AggregatedStatOutcome
) {
  override fun toString(): String =
      "NgpStat_aggregatedStatValue(__typename=${`__typename`}, aggregatedStatOutcome=$aggregatedStatOutcome)"
}
