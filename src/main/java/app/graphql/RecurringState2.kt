/*
 * Pairs __typename with recurring state entries, and toString prints the name RecurringState
 * without the trailing 2.
 */
package app.graphql

import achievements3.RecurringStateEntries

data class RecurringState2 (
  val __typename: String,
  val recurringStateEntries: RecurringStateEntries
) {
  override fun toString(): String =
      "RecurringState(__typename=$__typename, recurringStateEntries=$recurringStateEntries)"
}
