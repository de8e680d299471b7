/*
 * Holds the BasicImage fragment on Image: the artwork key and its url.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class BasicImage(
  val key: String?,
  val url: String?,
) : Fragment.Data
