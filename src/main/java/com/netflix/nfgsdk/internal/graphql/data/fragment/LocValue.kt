/*
 * Fragment data holding one optional string value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class LocValue(
  val value: String?
) : Fragment.Data
