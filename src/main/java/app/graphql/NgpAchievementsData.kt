/*
 * Query response data holding a non-null list of NgpAchievement results.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class Data(
  val ngpAchievements: List<NgpAchievement>,
) : Query.Data
