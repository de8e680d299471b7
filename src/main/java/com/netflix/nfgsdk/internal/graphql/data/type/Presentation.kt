/*
 * Exposes the Apollo ObjectType descriptor for one GraphQL object type, which the union in
 * ProfileGuid lists as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Presentation {
  companion object Selections {
    val type: ObjectType = ObjectType.Builder("NGPStat_StatValueSuccess").build()
  }
}
