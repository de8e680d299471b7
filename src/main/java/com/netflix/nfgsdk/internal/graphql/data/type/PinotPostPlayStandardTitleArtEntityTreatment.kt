/*
 * Creates the object type for this name, listing two interfaces: ZenvaDexRequestStatus and
 * SharingApi, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class PinotPostPlayStandardTitleArtEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotPostPlayStandardTitleArtEntityTreatment").interfaces(listOf(
        ZenvaDexRequestStatus.type, SharingApi.type)).build()
  }
}
