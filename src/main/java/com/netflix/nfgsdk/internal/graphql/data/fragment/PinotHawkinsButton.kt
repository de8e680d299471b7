/*
 * Holds the PinotHawkinsButton fragment: type name, optional label and the required press action.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotHawkinsButton(
  val __typename: String,
  val displayString: String?,
  val onPress: OnPress,
) : Fragment.Data {
  data class OnPress(
    val __typename: String,
    val anyAction: AnyAction,
  )
}
