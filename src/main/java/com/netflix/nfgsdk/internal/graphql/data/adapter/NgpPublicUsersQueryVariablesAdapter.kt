/*
 * Writes the variables of NgpPublicUsersQuery: the list of user ids.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

object NgpPublicUsersQueryVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NgpPublicUsersQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userIds")
    // StringAdapter.list() writes userIds as a JSON array of strings, so an empty list becomes [].
    // Only a name/value pair is written, so the variables object must already be open.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.userIds)
  }
}
