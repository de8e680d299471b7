/*
 * Writes the variables of the push-consent registration: the device token, app and SDK versions
 * and the five notification settings, each under the name its document declares.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation

object PushConsentVariablesSerializer {
  /**
   * All eight variables are non-null and always written, in this fixed order, into an already open
   * object.
   */
  fun serialize(writer: JsonWriter, value: RegisterPushConsentMutation, customScalarAdapters: CustomScalarAdapters) {
    // The device token and the two version strings go through the non-null StringAdapter.
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
    writer.name("sdkVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.sdkVersion)
    // The five notification flags are written with the non-null BooleanAdapter.
    writer.name("isEasyModeEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEasyModeEnabled)
    writer.name("isAlertEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isAlertEnabled)
    writer.name("isBadgeEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isBadgeEnabled)
    writer.name("isSoundEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSoundEnabled)
    writer.name("isVibrateEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isVibrateEnabled)
  }
}
