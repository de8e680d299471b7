/*
 * Describes the GraphQL object `NGPAppQoeTrackingConfig` for Apollo, declared without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Device {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAppQoeTrackingConfig").build()
  }
}
