/*
 * Holds the Apollo descriptor for a GraphQL object type that implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionTextInputConfiguration {
  companion object {
    @get:JvmName("typeProperty") public val type: ObjectType = ObjectType.Builder("AcquisitionTextInputConfiguration").build()

    public fun getType(): ObjectType = type
  }
}
