/*
 * Declares the Apollo union descriptor for `NGPPlayer_SuggestHandleOutcome`, built from three
 * referenced member type descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class CreateDeepLinkStart {
  companion object {
    val type: UnionType = UnionType("NGPPlayer_SuggestHandleOutcome", ExternalControllerConnected.type, ApiEndMobile.type, CurrentProfileGetError.type)
  }
}
