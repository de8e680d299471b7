/*
 * Describes the GraphQL object `AcquisitionPlanFeature` for Apollo, declared without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeviceBatteryMetricsCollector1 {
  companion object {
    val type: ObjectType = ObjectType.Builder("AcquisitionPlanFeature").build()
  }
}
