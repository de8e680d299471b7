/*
 * Declares the GraphQL union PinotSection. At runtime a value of this union is one of the twelve
 * member object types listed below.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotSection {
  companion object {
    val type: UnionType = UnionType("PinotSection", FetchDirection.type,
        Status.type, ErrorCodesStats.type,
        DeepLink.type, Attachment.type,
        CrashReporterConfig.type, Component.type,
        MemberPlayerId.type, PreferredLanguage.type, Value.type,
        Snapshot.type, MapEquality.type)
  }
}
