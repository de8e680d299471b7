/*
 * Turns allocation diff items into a JSON object keyed by each item's kind and adds it to the
 * logger as test-allocation context.
 */
package com.netflix.nfgsdk.internal.allocations

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.SyntheticAllocationsMutation.DiffItem
import org.json.JSONObject

internal object DiffLogger {
    @JvmStatic
    fun logDiffs(diffItems: List<DiffItem>) {
        // When two items share a kind, associate keeps the later value.
        val mapForLogging = diffItems.associate { it.kind.toString() to it.value }
        Logger.addContext(TestAllocations(JSONObject(mapForLogging)))
    }
}
