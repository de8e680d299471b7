/*
 * Models a billboard treatment fragment: optional display text, logging data carrying an
 * impression token, and an optional list of buttons, each wrapping a PinotButton.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotPlayGameBillboardEntityTreatment(
  val displayString: String?,
  val loggingData: LoggingData?,
  val buttons: List<Button>?
) : Fragment.Data {
  data class Button(
    val __typename: String,
    val pinotButton: PinotButton
  )

  data class LoggingData(
    val impressionToken: String?
  )
}
