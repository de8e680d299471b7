/*
 * Holds the ObjectType for UPISetHandleSuccess, whose schema name uses the UPI prefix, as
 * ConfigurationOutcome's does, rather than NGP. type() and the Accessor return the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Successful result of setting a handle.
 */
class SetHandleSuccess {
  companion object {
    val accessor: Accessor = Accessor()

    private val type: ObjectType = ObjectType("UPISetHandleSuccess")

    fun type(): com.apollographql.apollo3.api.ObjectType = SetHandleSuccess.type
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.ObjectType = SetHandleSuccess.type()
  }
}
