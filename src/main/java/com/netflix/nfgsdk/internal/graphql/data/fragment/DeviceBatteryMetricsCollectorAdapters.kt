/*
 * Reads and writes the DeviceBatteryMetricsCollector fragment as JSON through Apollo adapters. The
 * outer adapter reads fields by name and hands the onPress object to OnPressAdapter.
 * OnPressAdapter reads __typename, then rewinds so the CompositeMetricsCollectorBuilder adapter
 * can read the same object from its start. Writing mirrors this: __typename and the builder's
 * fields go into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * @see DeviceBatteryMetricsCollector
 */
object DeviceBatteryMetricsCollectorAdapters {
  object DeviceBatteryMetricsCollectorAdapter :
      Adapter<DeviceBatteryMetricsCollector> {
    /**
     * Order matters, because selectName returns the index into this list that the when branches 0,
     * 1 and 2 match on.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "displayString", "onPress")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeviceBatteryMetricsCollector {
      var typename: String? = null
      var displayString: String? = null
      var onPress: DeviceBatteryMetricsCollector.OnPress? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, and that buffer is what lets OnPressAdapter
          // rewind and read it twice.
          2 -> onPress = OnPressAdapter.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // displayString may stay null, but a missing __typename or onPress throws through
      // missingField instead of building a value.
      return DeviceBatteryMetricsCollector(
        typename = typename ?: missingField(reader, "__typename"),
        displayString = displayString,
        onPress = onPress ?: missingField(reader, "onPress")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeviceBatteryMetricsCollector,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("onPress")
      OnPressAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.onPress)
    }
  }

  object OnPressAdapter :
      Adapter<DeviceBatteryMetricsCollector.OnPress> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeviceBatteryMetricsCollector.OnPress {
      var typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding returns to the start of the buffered onPress object, so the builder adapter sees
      // __typename and every other field again.
      reader.rewind()
      val compositeMetricsCollectorBuilder: CompositeMetricsCollectorBuilder =
          CompositeMetricsCollectorBuilderAdapters.CompositeMetricsCollectorBuilderAdapter.fromJson(reader,
              customScalarAdapters)
      // missingField throws, so after this check typename is known to be non-null for the
      // constructor.
      if (typename == null) {
        missingField(reader, "__typename")
      }
      return DeviceBatteryMetricsCollector.OnPress(
        typename = typename,
        compositeMetricsCollectorBuilder = compositeMetricsCollectorBuilder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeviceBatteryMetricsCollector.OnPress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // No object is opened here, because the obj wrapper in the caller opens and closes it; the
      // builder's fields are written after __typename in that same object.
      CompositeMetricsCollectorBuilderAdapters.CompositeMetricsCollectorBuilderAdapter.toJson(writer,
          customScalarAdapters, value.compositeMetricsCollectorBuilder)
    }
  }
}
