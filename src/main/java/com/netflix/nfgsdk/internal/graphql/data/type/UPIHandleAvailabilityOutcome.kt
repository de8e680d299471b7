/*
 * Defines a GraphQL union whose possible member types are the three object types passed in by
 * their type metadata.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class UPIHandleAvailabilityOutcome {
  public companion object {
    public val type: UnionType = UnionType("UPIHandleAvailabilityOutcome", UPIHandleAvailable.type,
        UPIHandleUnavailable.type, UPIHandleAvailabilityOutcomeMember.type)
  }
}
