/*
 * Fragment data of consentFields (on AcquisitionConsent): the consent's key, whether it is
 * required or pre-checked, and its label as a locValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class ConsentFields(
  val consentKey: String,
  val required: Boolean,
  val label: Label?,
  val isPreChecked: Boolean
) : Fragment.Data {
  data class Label(
    val __typename: String,
    val locValue: LocValue
  )
}
