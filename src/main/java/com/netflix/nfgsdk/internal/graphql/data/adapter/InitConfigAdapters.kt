/*
 * Converts the SDK init-configuration GraphQL response between JSON and its data classes through
 * Apollo's Adapter interface. SdkConfigResponseAdapter reads the top-level ngpSdkConfig object and
 * passes it to AndroidSdkConfigAdapter. That adapter in turn passes its nested androidSdkConfig
 * object to SdkConfigFlagsAdapter, so data goes down three levels of nesting. Each fromJson loops
 * on selectName against a fixed name list and stores each value by the returned index until an
 * index outside the list ends the loop, then builds the result. Each toJson writes the same names
 * in the same order, and none of the adapters keep mutable state.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.init.AndroidSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.init.SdkConfigFlags
import com.netflix.nfgsdk.internal.graphql.data.init.SdkConfigResponse

class InitConfigAdapters {
  object SdkConfigResponseAdapter : Adapter<SdkConfigResponse> {
    /**
     * The position of each name is the index selectName returns, so reordering this list must be
     * matched by the when branches below.
     */
    private val FIELD_NAMES: List<String> = listOf("ngpSdkConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SdkConfigResponse {
      var ngpSdkConfig: AndroidSdkConfig? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // obj() opens and closes the nested JSON object around AndroidSdkConfigAdapter's fields.
          // Unlike the nested fields below, it has no nullable() wrapper.
          0 -> ngpSdkConfig = AndroidSdkConfigAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes ngpSdkConfig mandatory: a response without that key throws
      // NullPointerException here instead of returning a partial object.
      return SdkConfigResponse(
        ngpSdkConfig = ngpSdkConfig!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SdkConfigResponse
    ) {
      // Only name/value pairs are written here; opening and closing the surrounding object is left
      // to the caller.
      writer.name("ngpSdkConfig")
      AndroidSdkConfigAdapter.obj().toJson(writer, customScalarAdapters, value.ngpSdkConfig)
    }
  }

  object AndroidSdkConfigAdapter : Adapter<AndroidSdkConfig> {
    private val FIELD_NAMES: List<String> = listOf("androidSdkConfig", "isRemoteDebugLoggerEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AndroidSdkConfig {
      // Both fields start null and stay null when their key is absent, so an empty object reads as
      // an AndroidSdkConfig with two null properties.
      var androidSdkConfig: SdkConfigFlags? = null
      var isRemoteDebugLoggerEnabled: Boolean? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // nullable() lets an explicit JSON null produce a null SdkConfigFlags instead of an
          // attempt to read an object.
          0 -> androidSdkConfig = SdkConfigFlagsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> isRemoteDebugLoggerEnabled =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AndroidSdkConfig(
        androidSdkConfig = androidSdkConfig,
        isRemoteDebugLoggerEnabled = isRemoteDebugLoggerEnabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AndroidSdkConfig
    ) {
      // Both names are always written, even for null values, so a field that was absent on input
      // comes back as an explicit null.
      writer.name("androidSdkConfig")
      SdkConfigFlagsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.androidSdkConfig)
      writer.name("isRemoteDebugLoggerEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRemoteDebugLoggerEnabled)
    }
  }

  object SdkConfigFlagsAdapter : Adapter<SdkConfigFlags> {
    private val FIELD_NAMES: List<String> = listOf("isDeviceIdTokenDisabled", "isSharedLogoutDisabled",
        "isSsoDisabled", "ssoRevokedAppPackages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SdkConfigFlags {
      var isDeviceIdTokenDisabled: Boolean? = null
      var isSharedLogoutDisabled: Boolean? = null
      var isSsoDisabled: Boolean? = null
      var ssoRevokedAppPackages: List<String?>? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> isDeviceIdTokenDisabled =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isSharedLogoutDisabled =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isSsoDisabled =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The list and its elements are each nullable: ["a", null] reads as listOf("a", null),
          // while a JSON null gives a null list.
          3 -> ssoRevokedAppPackages =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SdkConfigFlags(
        isDeviceIdTokenDisabled = isDeviceIdTokenDisabled,
        isSharedLogoutDisabled = isSharedLogoutDisabled,
        isSsoDisabled = isSsoDisabled,
        ssoRevokedAppPackages = ssoRevokedAppPackages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SdkConfigFlags
    ) {
      writer.name("isDeviceIdTokenDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)
      writer.name("isSharedLogoutDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)
      writer.name("isSsoDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)
      writer.name("ssoRevokedAppPackages")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.ssoRevokedAppPackages)
    }
  }
}
