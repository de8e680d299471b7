/*
 * Registers the PlanFeature GraphQL object type descriptor (one icon and description of a plan in the
 * copy-link signup mode), without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PlanFeature {
  public companion object {
    @get:JvmName("typeProperty") public val type: ObjectType = ObjectType.Builder("PlanFeature").build()

    public fun getType(): ObjectType = type
  }
}
