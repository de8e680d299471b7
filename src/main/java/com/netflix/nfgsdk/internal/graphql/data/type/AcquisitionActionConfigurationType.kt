/*
 * Gives the ObjectType for AcquisitionActionConfiguration, a schema object type that declares no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AcquisitionActionConfigurationType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AcquisitionActionConfiguration").build()
  }
}
