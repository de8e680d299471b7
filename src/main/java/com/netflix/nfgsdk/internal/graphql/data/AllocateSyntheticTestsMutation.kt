/*
 * Builds the GraphQL mutation that sends one SyntheticAllocationPayload and gets back a list of
 * test allocations, each a testId paired with a cell number. The variables adapter writes the
 * payload as the $appData variable, which the document passes to the server field's payload
 * argument. The response adapter reads the reply into Data and its AllocateSyntheticTest entries,
 * and rootField roots the selections at the schema's Mutation type instead of Query.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AllocateSyntheticTestsMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AllocateSyntheticTestsMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AllocateSyntheticTestsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload

/**
 * appData must be non-null because the document declares $appData with "!", and every call to
 * serializeVariables writes it from this field.
 */
data class AllocateSyntheticTestsMutation(
  public val appData: SyntheticAllocationPayload,
) : Mutation<AllocateSyntheticTestsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AllocateSyntheticTestsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = AllocateSyntheticTestsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type
  ).selections(AllocateSyntheticTestsSelections.root())
    .build()

  /**
   * The list itself is nullable but each element is not; List equality compares elements in order,
   * so the same allocations in a different order make two Data values unequal.
   */
  public data class Data(
    public val allocateSyntheticTests: List<AllocateSyntheticTest>?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (allocateSyntheticTests != other.allocateSyntheticTests) return false

      return true
    }

    // A null list hashes to 0; otherwise the hash comes from the list, which combines its
    // elements' hashes in order.
    override fun hashCode(): Int = allocateSyntheticTests.hashCode()

    override fun toString(): String = "Data(allocateSyntheticTests=$allocateSyntheticTests)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  public data class AllocateSyntheticTest(
    public val testId: Int,
    public val cell: Int,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AllocateSyntheticTest) return false

      if (testId != other.testId) return false
      if (cell != other.cell) return false

      return true
    }

    /**
     * Example: testId 3 and cell 2 give 31 * 3 + 2 = 95; Int arithmetic wraps silently on
     * overflow, so large ids still produce a hash.
     */
    override fun hashCode(): Int {
      var result = testId
      result = 31 * result + cell
      return result
    }

    override fun toString(): String = "AllocateSyntheticTest(testId=$testId, cell=$cell)"
  }

  public companion object {
    public const val OPERATION_ID: String = "361bd861-63c6-41c5-8491-e2b753667534"

    /**
     * The selection asks only for testId and cell with no fragments, so the document needs no
     * appended fragment definitions.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation AllocateSyntheticTests(\$appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: \$appData) { testId cell } }"

    public const val OPERATION_NAME: String = "AllocateSyntheticTests"
  }
}
