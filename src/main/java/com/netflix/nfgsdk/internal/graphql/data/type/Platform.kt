/*
 * Builds one Apollo ObjectType that declares four interfaces, taken from their own type() calls at
 * initialization, so those must not depend back on this one; type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Platform {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("IrmaAndroidPreQuerySearchEntityTreatment")
        .interfaces(listOf(
            SchemaVersion.type(),
            JsonSerializable.type(),
            ActionTracked.type(),
            ZenvaDexRequestStatus.type()
        ))
        .build()

    fun type(): ObjectType = objectType
  }
}
