/*
 * Holds text-input settings from a fragment: label, validation pattern, masking, length bounds and
 * value, all nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class TextInputConfig(
  val label: Label?,
  val validationPattern: String?,
  val masked: Boolean?,
  val minLength: Int?,
  val maxLength: Int?,
  val value: String?,
) : Fragment.Data {
  data class Label(
    val value: String?,
  )
}
