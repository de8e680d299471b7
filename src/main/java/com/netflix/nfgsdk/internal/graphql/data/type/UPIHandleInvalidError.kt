/*
 * The schema's UPIHandleInvalidError object, a member of the UPISetHandleOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPIHandleInvalidError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UPIHandleInvalidError").build()
  }
}
