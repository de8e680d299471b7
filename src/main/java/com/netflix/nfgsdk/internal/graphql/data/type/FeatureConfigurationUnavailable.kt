/*
 * Holds one prebuilt GraphQL object type without interfaces; every type() call returns the same
 * instance built at companion load.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class FeatureConfigurationUnavailable {
  public companion object {
    private val objectType: ObjectType = ObjectType.Builder("FeatureConfigurationUnavailable").build()

    public fun type(): ObjectType = objectType
  }
}
