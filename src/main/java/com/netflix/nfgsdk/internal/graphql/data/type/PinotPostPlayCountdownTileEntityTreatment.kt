/*
 * Defines the PinotPostPlayCountdownTileEntityTreatment object type and declares that it
 * implements ZenvaDexRequestStatus and SharingApi, taken from their companion types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class PinotPostPlayCountdownTileEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotPostPlayCountdownTileEntityTreatment").interfaces(listOf(
        ZenvaDexRequestStatus.type, SharingApi.type)).build()
  }
}
