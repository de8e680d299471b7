/*
 * Declares the ObjectType for PinotSmallSectionTreatment, which implements ZenvaDexReadType like
 * the other section treatment types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotSmallSectionTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotSmallSectionTreatment").interfaces(listOf(ZenvaDexReadType.type)).build()
  }
}
