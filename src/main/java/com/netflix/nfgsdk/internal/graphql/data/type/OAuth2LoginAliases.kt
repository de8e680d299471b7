/*
 * The types of the oAuth2Login selections under the names they read them by: the Account object
 * and the login outcome (OAuth2LoginOutcome, the only type the selections check for).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

object AccountTypes {
    fun account() = DeviceBatteryMetrics.type()
}

object AuthTypes {
    fun outcome() = OAuth2LoginOutcomeType.getType()
}
