/*
 * Declares the union NGPCheckAccessOutcome, whose possible types are the NGPAccess and
 * NGPCheckAccessOtherOutcome object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

class NGPCheckAccessOutcome {
  companion object {
    val type = UnionType(
        "NGPCheckAccessOutcome",
        com.netflix.nfgsdk.internal.graphql.data.type.NGPAccess.type, com.netflix.nfgsdk.internal.graphql.data.type.NGPCheckAccessOtherOutcome.type
    )
  }
}
