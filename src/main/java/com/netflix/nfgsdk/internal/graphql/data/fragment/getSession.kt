/*
 * Holds sub-game info fragment data: an optional sub-game whose link URI and subtitle may each be
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class getSession(
  val subGame: SubGame?
) : Fragment.Data {
  override fun toString(): String = "SubGameInfo(subGame=$subGame)"

  data class SubGame(
    val universalLinkUri: String?,
    val displaySubtitle: String?
  )
}
