/*
 * Fragment data pairing a required startDate with an optional nextStartDate, both untyped.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class RecurringStateEntries(
  val nextStartDate: Any?,
  val startDate: Any
) : Fragment.Data
