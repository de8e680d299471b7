/*
 * Writes the variables of AllocateSyntheticTestsMutation: the appData payload
 * (SyntheticAllocationPayload, described by SocialActionKt), present fields only.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation

object AllocateSyntheticTestsMutation_VariablesAdapter {
  /**
   * Only Optional.Present fields are written; Absent ones are left out entirely rather than sent
   * as null. If all four are absent, the result is an empty appData object.
   */
  fun serializeVariables(writer: JsonWriter, value: AllocateSyntheticTestsMutation, customScalarAdapters: CustomScalarAdapters) {
    val payload = value.appData
    // appVersionState holds an enum and is written by its rawValue string, while the other three
    // fields are written as plain values.
    writer.name("appData").beginObject()
    (payload.appVersion as? Optional.Present)?.let { writer.name("appVersion").value(it.value) }
    (payload.appVersionState as? Optional.Present)?.let { writer.name("appVersionState").value(it.value.rawValue) }
    (payload.osVersion as? Optional.Present)?.let { writer.name("osVersion").value(it.value) }
    (payload.sdkVersion as? Optional.Present)?.let { writer.name("sdkVersion").value(it.value) }
    writer.endObject()
  }
}
