/*
 * The value fragment that ValueFragmentAdapters reads and writes: the __typename of the object
 * and its nullable value string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class ValueFragment(
  val typename: String,
  val value: String?
) : Fragment.Data
