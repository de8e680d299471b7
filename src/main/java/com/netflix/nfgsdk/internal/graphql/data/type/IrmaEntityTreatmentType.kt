/*
 * Declares IrmaEntityTreatment as a schema interface type; IrmaBannerWithTrailerEntityTreatment
 * lists it among its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class IrmaEntityTreatmentType {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("IrmaEntityTreatment").build()
  }
}
