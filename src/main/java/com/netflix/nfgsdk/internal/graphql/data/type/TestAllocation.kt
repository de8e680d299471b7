/*
 * Holds the Apollo descriptor of object type TestAllocation, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TestAllocation {
  companion object Ref {
    val type: ObjectType = ObjectType.Builder("TestAllocation").build()

    fun type(): ObjectType = type
  }
}
