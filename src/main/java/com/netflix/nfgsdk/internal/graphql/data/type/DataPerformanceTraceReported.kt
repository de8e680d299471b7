package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Corresponds to the GraphQL `NGPFriendship_SendInvitationInput` input object
 */
data class DataPerformanceTraceReported(
    val receiverId: String
)
