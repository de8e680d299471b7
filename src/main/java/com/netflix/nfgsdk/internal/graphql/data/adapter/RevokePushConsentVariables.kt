/*
 * Writes the variables of the push-consent revocation: its one non-null $pushDeviceToken.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation

object RevokePushConsentVariables {
  /**
   * Writes just one name and its value, with no beginObject or endObject, so the caller must have
   * the variables object open before calling and must close it afterwards.
   */
  fun write(writer: JsonWriter, value: RevokePushConsentMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
  }
}
