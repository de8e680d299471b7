/*
 * Writes the one variable of AcknowledgeEnforcementMutation, the enforcement id.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeEnforcementMutation

/**
 * Writes the single enforcementId variable as a name and a string value without opening an object
 * of its own, so the caller must already have begun the variables object.
 */
object AcknowledgeEnforcementVariablesAdapter {
  fun serialize(writer: JsonWriter, value: AcknowledgeEnforcementMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("enforcementId")
    StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
  }
}
