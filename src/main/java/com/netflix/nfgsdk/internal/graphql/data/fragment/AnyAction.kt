/*
 * Holds the AnyAction fragment on PinotAction: the type name and, for each of the six action types
 * the fragment lists, its fields when the action is of that type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class AnyAction(
  val __typename: String,
  val onPinotStartGameAction: OnPinotStartGameAction?,
  val onPinotResumeGameAction: OnPinotResumeGameAction?,
  val onPinotNavigateToAchievementsAction: OnPinotNavigateToAchievementsAction?,
  val onPinotNavigateToAppStoreAction: OnPinotNavigateToAppStoreAction?,
  val onPinotNavigateToNetflixAppAction: OnPinotNavigateToNetflixAppAction?,
  val onPinotNavigateToDisplayPageAction: OnPinotNavigateToDisplayPageAction?,
) : Fragment.Data {
  data class OnPinotStartGameAction(val id: String)

  data class OnPinotResumeGameAction(val id: String)

  data class OnPinotNavigateToAchievementsAction(val id: String)

  data class OnPinotNavigateToAppStoreAction(val id: String, val packageName: String?)

  data class OnPinotNavigateToNetflixAppAction(val id: String)

  data class OnPinotNavigateToDisplayPageAction(val id: String)
}
