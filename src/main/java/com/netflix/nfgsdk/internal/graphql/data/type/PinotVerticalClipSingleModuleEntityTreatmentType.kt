/*
 * Declares the schema object type for a vertical clip single-module treatment that implements
 * ZenvaDexRequestStatus and SharingApi.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotVerticalClipSingleModuleEntityTreatmentType {
  public companion object {
    /**
     * The schema name keeps the AB74427_ prefix that the Kotlin class name drops, so type matching
     * uses this string.
     */
    public val type: ObjectType =
        ObjectType.Builder("AB74427_PinotVerticalClipSingleModuleEntityTreatment").interfaces(listOf(
        ZenvaDexRequestStatus.type, SharingApi.type)).build()
  }
}
