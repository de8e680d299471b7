/*
 * Registers the PinotPostPlayPreviewSectionTreatment object type and declares that it implements
 * the interface held in ZenvaDexReadType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class PinotPostPlayPreviewSectionTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotPostPlayPreviewSectionTreatment").interfaces(
        listOf(ZenvaDexReadType.type)).build()
  }
}
