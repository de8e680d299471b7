/*
 * Exposes the Apollo ObjectType for PushDeviceInfoOutput, a schema object that implements no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushDeviceInfoOutputType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PushDeviceInfoOutput").build()
  }
}
