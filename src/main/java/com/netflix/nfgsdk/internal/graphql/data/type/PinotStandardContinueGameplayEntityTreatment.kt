/*
 * Builds the schema object type under this name and lists the four interfaces it implements. Each
 * interface is read from the companion type field of its own class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class PinotStandardContinueGameplayEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotStandardContinueGameplayEntityTreatment").interfaces(listOf(
        ZenvaDexRequestStatus.type, PlayerIdentityResult.type, DeepLinkContext.type,
            SharingApi.type)).build()
  }
}
