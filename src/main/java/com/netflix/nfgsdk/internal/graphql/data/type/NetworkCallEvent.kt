package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input for marking an achievement as read.
 *
 * @param[achievementName] Required. Specifies the achievement name
 * @param[idempotentKey] Idempotent key
 */
data class NetworkCallEvent(
    val achievementName: String,
    val idempotentKey: String
) {
    // Reports the GraphQL input type name rather than the class name
    override fun toString(): String =
        "NGPAchievement_MarkAsReadInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
