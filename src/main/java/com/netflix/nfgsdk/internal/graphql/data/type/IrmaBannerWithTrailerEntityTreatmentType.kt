/*
 * Describes IrmaBannerWithTrailerEntityTreatment, which implements IrmaEntityTreatment,
 * IrmaTreatmentInterfaceType, ActionTracked and ZenvaDexRequestStatus, so it can be read through
 * any of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaBannerWithTrailerEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("IrmaBannerWithTrailerEntityTreatment").interfaces(listOf(
        IrmaEntityTreatmentType.type, IrmaUnifiedEntityWrapper.type, ActionTracked.type,
        ZenvaDexRequestStatus.type)).build()
  }
}
