package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input object used to unlock achievements by name.
 */
data class SummaryStatistics(
  /**
   * The name of the achievement.
   */
  val achievementName: String,
  /**
   * The idempotent key for this request.
   */
  val idempotentKey: String,
)
