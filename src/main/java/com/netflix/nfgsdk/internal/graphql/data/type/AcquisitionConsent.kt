/*
 * Registers the AcquisitionConsent GraphQL object type descriptor, without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AcquisitionConsent {
  public companion object {
    @get:JvmName("typeProperty") public val type: ObjectType = ObjectType.Builder("AcquisitionConsent").build()

    public fun getType(): ObjectType = type
  }
}
