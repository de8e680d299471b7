/*
 * Holds the schema entry for the GraphQL object type NGPSocial_FeatureFlags, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Log {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPSocial_FeatureFlags").build()
  }
}
