/*
 * Builds this GraphQL object type's metadata once in the companion and records ZenvaDexReadType's
 * interface as implemented; type() and getType() return that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: PinotBannerSectionTreatment
class BlockStatusAsync {
  companion object {
    @get:JvmName("typeProperty") val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("PinotBannerSectionTreatment").interfaces(listOf(ZenvaDexReadType.
        getType())).build()

    fun type(): ObjectType = objectType

    fun getType(): ObjectType = type()}
}
