/*
 * Declares a three-member union, one member being the not-found error type; each result resolves
 * to exactly one member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * The outcome for a public user
 *
 */
class SavePlayerHandleEnd {
  companion object {
    val type: UnionType = UnionType(
      "NGPPublicUserOutcome",
      PlayerAccessGuestTransfer.type,
      SavePlayerHandleError.type,
      RequestPlayerAccess.type
    )
  }
}
