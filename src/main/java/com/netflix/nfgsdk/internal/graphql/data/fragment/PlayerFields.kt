/*
 * Holds player fragment data: an id, an optional public handle, and a profile icon whose
 * __typename tells which variant it is.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PlayerFields(
  val id: String,
  val publicIdentity: PublicIdentity?,
  val profileIcon: ProfileIcon?,
) : Fragment.Data {
  data class PublicIdentity(
    val handle: Handle?,
  )

  data class Handle(
    val fullHandle: String?,
  )

  /**
   * Both variant fields are nullable, so callers must check each of them rather than assume one is
   * set.
   */
  data class ProfileIcon(
    val __typename: String,
    val onNGPPlayer_ProfileIcon: OnNGPPlayer_ProfileIcon?,
    val onNGPPlayer_ProfileIconUnavailableError: OnNGPPlayer_ProfileIconUnavailableError?,
  )

  data class OnNGPPlayer_ProfileIcon(
    val url: Any,
  )

  data class OnNGPPlayer_ProfileIconUnavailableError(
    val message: String,
  )
}
