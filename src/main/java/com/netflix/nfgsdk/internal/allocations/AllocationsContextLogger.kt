/*
 * Publishes synthetic allocation results to the logging context, so that later log events carry
 * each test id paired with the cell id assigned to it.
 */
package com.netflix.nfgsdk.internal.allocations

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.SyntheticAllocationsQuery
import org.json.JSONObject

internal object AllocationsContextLogger {

   /**
    * Add Synthetic Allocations context to the Logger.
    */
   fun addAllocationsContext(
      allocations: List<SyntheticAllocationsQuery.Allocation>
   ) {
      // When two allocations share a test id, associate keeps the cell id of the last one in the
      // list.
      Logger.addContext(
         TestAllocations(
            JSONObject(
               allocations.associate { allocation -> allocation.testId.toString() to allocation.cellId }
            )
         )
      )
   }
}
