/*
 * Declares IrmaEntityTreatment as a schema interface type; IrmaBannerWithTrailerEntityTreatment
 * lists it among its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class IrmaEntityTreatmentType {
  public companion object {
    @get:JvmName("typeProperty")
    public val type: InterfaceType = InterfaceType.Builder("IrmaEntityTreatment").build()

    public fun type(): InterfaceType = type

    public fun getType(): InterfaceType = type
  }
}
