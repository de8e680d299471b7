/*
 * Query response Data holding a nullable previousOccurrence; toString shows it as
 * ngpLeaderboard_previousOccurrence.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class PreviousOccurrenceData2(
  val previousOccurrence: PreviousOccurrence?
) : Query.Data {
  override fun toString(): String =
      "Data(ngpLeaderboard_previousOccurrence=$previousOccurrence)"
}
