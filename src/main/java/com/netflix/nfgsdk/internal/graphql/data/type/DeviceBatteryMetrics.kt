/*
 * Describes the GraphQL object `Account` for Apollo, implementing the interface held by
 * ActionTracked.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeviceBatteryMetrics {
  companion object {
    @get:JvmName("typeProperty") val type: ObjectType = ObjectType.Builder("Account").interfaces(listOf(ActionTracked.type)).build()

    fun getType(): ObjectType = type

    fun type(): ObjectType = type
  }
}
