/*
 * Holds the PinotStandardSectionTreatment fragment, which selects only the treatment id.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotStandardSectionTreatment(
  val id: String,
) : Fragment.Data
