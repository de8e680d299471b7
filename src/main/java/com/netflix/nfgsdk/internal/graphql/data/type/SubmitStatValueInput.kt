package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input representing a stat value.  [statDefinitionName] is the name of the definition of the
 *  stat, [statValue] is the value of the stat and [idempotentKey] is a key representing this
 *  request to submit stats.
 */
data class SubmitStatValueInput(
  val statDefinitionName: String,
  val statValue: Any,
  val idempotentKey: String
) {
  /**
   * Prints the schema input name, not the Kotlin class name, so log lines match the GraphQL type.
   */
  override fun toString(): String =
      "NGPStat_SubmitStatValueInput(statDefinitionName=$statDefinitionName, statValue=$statValue, idempotentKey=$idempotentKey)"
}

// The name under which the stat input adapter (StatInputAdapter) names this input.
typealias StatInput = SubmitStatValueInput
