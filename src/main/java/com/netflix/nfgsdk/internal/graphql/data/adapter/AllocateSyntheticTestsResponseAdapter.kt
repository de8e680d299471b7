/*
 * Converts the JSON response of a synthetic-test allocation request into SyntheticTests objects
 * and back. SyntheticTestsAdapter reads the top-level field and passes each list element to
 * TestCellAdapter. The element adapter is wrapped with obj() to handle object boundaries, with
 * list() for the array, and with nullable() so a JSON null becomes a null list. Each fromJson
 * loops over selectName until no listed field is left, then builds its result from what was
 * collected.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsOperation.SyntheticTests
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsOperation.TestCell

class AllocateSyntheticTestsResponseAdapter {
  object SyntheticTestsAdapter : Adapter<SyntheticTests> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        SyntheticTests {
      var allocateSyntheticTests: List<TestCell>? = null
      loop@ while (true) {
        // selectName returns the position of the field name in fieldNames; index 0 is
        // allocateSyntheticTests, and any other result ends the loop.
        when(reader.selectName(fieldNames)) {
          0 -> allocateSyntheticTests =
              TestCellAdapter.obj().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the field never appears, allocateSyntheticTests stays null and the result is still
      // built.
      return SyntheticTests(
        allocateSyntheticTests = allocateSyntheticTests,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SyntheticTests,
    ) {
      writer.name("allocateSyntheticTests")
      // Uses the same wrapper chain as fromJson, so a null list is written as JSON null.
      TestCellAdapter.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.allocateSyntheticTests)
    }

    /**
     * The order of this list must match the when branches, since selectName returns indexes into
     * it.
     */
    private val fieldNames = listOf<String>(
        "allocateSyntheticTests"
    )
  }

  object TestCellAdapter : Adapter<TestCell> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        TestCell {
      var testId: Int? = null
      var cell: Int? = null
      loop@ while (true) {
        when(reader.selectName(fieldNames)) {
          0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required: a missing one makes !! throw NullPointerException, e.g.
      // {"testId":3} with no cell fails here.
      return TestCell(
        testId = testId!!,
        cell = cell!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TestCell,
    ) {
      // The names written here must match fieldNames so that the output can be read back by
      // fromJson.
      writer.name("testId")
      IntAdapter.toJson(writer, customScalarAdapters, value.testId)
      writer.name("cell")
      IntAdapter.toJson(writer, customScalarAdapters, value.cell)
    }

    private val fieldNames = listOf<String>(
        "testId",
        "cell"
    )
  }
}
