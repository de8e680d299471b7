/*
 * Apollo descriptor for an object type that is one member of the SSOTokenRenewalOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SSOTokenNotRenewed {
  companion object {
    public val type: ObjectType = ObjectType.Builder("SSOTokenNotRenewed").build()
  }
}
