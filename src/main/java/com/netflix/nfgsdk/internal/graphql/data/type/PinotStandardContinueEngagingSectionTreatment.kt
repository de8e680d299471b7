/*
 * Defines the object type for this name once, in its companion, listing ZenvaDexReadType as the
 * single interface it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class PinotStandardContinueEngagingSectionTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotStandardContinueEngagingSectionTreatment").interfaces(listOf(
        ZenvaDexReadType.type)).build()
  }
}
