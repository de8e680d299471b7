/*
 * Carries the values for the GraphQL input NGPStat_SubmitStatValueAsIntInput: statDefinitionName,
 * an integer statValue and idempotentKey. Equality and hashing remain data-class generated over
 * all three fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class RegisterForPushNotificationsEnded(
    val statDefinitionName: String,
    val statValue: Int,
    val idempotentKey: String
) {
    // Reports the GraphQL input type name rather than the class name
    override fun toString(): String =
        "NGPStat_SubmitStatValueAsIntInput(statDefinitionName=" + statDefinitionName + ", statValue=" + statValue +
            ", idempotentKey=" + idempotentKey + ")"
}
