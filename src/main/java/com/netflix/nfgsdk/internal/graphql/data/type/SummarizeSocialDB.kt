/*
 * Exposes Apollo metadata for the GraphQL object NGPPlayerPrivacy_UpdatePrivacySettingSuccess; the
 * builder adds no interfaces, so only the name is registered.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: NGPPlayerPrivacy_UpdatePrivacySettingSuccess
class SummarizeSocialDB {
  companion object {
    val objectType: ObjectType =  ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingSuccess")
      .build()
  }
}
