/*
 * Holds the Apollo descriptor for a GraphQL object type by schema name, implementing the two
 * listed interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotDefaultGamesSdkHomePage {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotDefaultGamesSdkHomePage")
        .interfaces(listOf(ActionTracked.type, AchievementDatabase.sectionListPage)).build()
  }
}
