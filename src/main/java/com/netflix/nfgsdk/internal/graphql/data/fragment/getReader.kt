/*
 * Holds one game summary's fragment data as an immutable value: numeric and entity ids, an
 * optional title and tag names, plus nested content-advisory and sub-game fragments.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class getReader(
  val __typename: String,
  val gameId: Int,
  val unifiedEntityId: String,
  val title: String?,
  val tags: List<Tag>?,
  val gameContentAdvisory: GameContentAdvisory,
  val subGameInfo: getSession
) : Fragment.Data {
  /**
   * Labels the output GameSummary instead of the class name; nested values print through their own
   * toString.
   */
  override fun toString(): String =
      "GameSummary(__typename=$__typename, gameId=$gameId, unifiedEntityId=$unifiedEntityId, title=$title, tags=$tags, gameContentAdvisory=$gameContentAdvisory, subGameInfo=$subGameInfo)"

  data class Tag(
    val displayName: String?
  )
}
