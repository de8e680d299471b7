/*
 * Fragment data of locFormattedValue (on LocalizedFormattedString): the value formatted as HTML.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class LocalizedFormattedValue(
  val value: String?
) : Fragment.Data
