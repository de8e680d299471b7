/*
 * Declares NGPStat_ArchivedStatDefinitionError, one member of the union built in MobileConnection.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class LoggingSource {
  companion object {
    val type: ObjectType = ObjectType(
      name = "NGPStat_ArchivedStatDefinitionError"
    )
  }
}
