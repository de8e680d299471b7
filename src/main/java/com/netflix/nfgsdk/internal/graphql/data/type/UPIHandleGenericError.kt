/*
 * The schema's UPIHandleGenericError object, a member of the UPISetHandleOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPIHandleGenericError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UPIHandleGenericError").build()
  }
}
