/*
 * Pairs a __typename with the required stat outcome of an integer stat submission.
 */
package app.graphql

import achievements3.StatOutcome

data class NgpStatSubmitStatValuesAsInt(
  val __typename: String,
  val statOutcome: StatOutcome,
) {
    override fun toString(): String =
            "NgpStat_submitStatValuesAsInt(__typename=$__typename, statOutcome=$statOutcome)"
}
