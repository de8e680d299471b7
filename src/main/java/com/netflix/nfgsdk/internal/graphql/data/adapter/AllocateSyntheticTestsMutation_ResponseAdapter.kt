/*
 * Reads and writes the reply of AllocateSyntheticTestsMutation: a nullable list of
 * allocations, each with its testId and cell.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation

/**
 * Data reads the top-level object and passes each array element to AllocateSyntheticTest. The
 * element adapter goes through obj(), which opens and closes the element's object around its
 * reads.
 */
object AllocateSyntheticTestsMutation_ResponseAdapter {
  object Data : Adapter<AllocateSyntheticTestsMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("allocateSyntheticTests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateSyntheticTestsMutation.Data {
      var allocateSyntheticTests: List<AllocateSyntheticTestsMutation.AllocateSyntheticTest>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName returns the index of the next listed key, or -1 at the object's end, which
          // leaves the loop. nullable() turns a JSON null into a null list, and list() reads each
          // array element in order.
          0 -> allocateSyntheticTests = AllocateSyntheticTest.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, the list stays null, so callers cannot tell an absent field from
      // an explicit null.
      return AllocateSyntheticTestsMutation.Data(allocateSyntheticTests = allocateSyntheticTests)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllocateSyntheticTestsMutation.Data) {
      writer.name("allocateSyntheticTests")
      // The key is written even when the list is null, so the output always carries it.
      AllocateSyntheticTest.obj().list().nullable().toJson(writer, customScalarAdapters, value.allocateSyntheticTests)
    }
  }

  object AllocateSyntheticTest : Adapter<AllocateSyntheticTestsMutation.AllocateSyntheticTest> {
    private val RESPONSE_NAMES: List<String> = listOf("testId", "cell")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateSyntheticTestsMutation.AllocateSyntheticTest {
      // These stay nullable only while reading. Both fields are required, so a reply lacking
      // either one makes missingField throw when the object is built.
      var testId: Int? = null
      var cell: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"testId":3} ends the loop with cell still null, so construction throws for
      // "cell". Keys may arrive in any order because each is matched by its index.
      return AllocateSyntheticTestsMutation.AllocateSyntheticTest(
        testId = testId ?: missingField(reader, "testId"),
        cell = cell ?: missingField(reader, "cell")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllocateSyntheticTestsMutation.AllocateSyntheticTest) {
      // Fields are written in the same order as RESPONSE_NAMES.
      writer.name("testId")
      IntAdapter.toJson(writer, customScalarAdapters, value.testId)
      writer.name("cell")
      IntAdapter.toJson(writer, customScalarAdapters, value.cell)
    }
  }
}
