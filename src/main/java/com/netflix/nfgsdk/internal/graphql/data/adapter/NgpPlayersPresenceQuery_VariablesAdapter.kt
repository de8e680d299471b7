/*
 * Writes the NgpPlayersPresence query's one variable, the list of player ids.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery

object NgpPlayersPresenceQuery_VariablesAdapter {
  /**
   * Writes the key userIds into an object the caller has begun, followed by the list of ids. The
   * list and each id must be non-null.
   */
  fun serializeVariables(writer: JsonWriter, value: NgpPlayersPresenceQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.userIds)
  }
}
