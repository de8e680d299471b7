/*
 * The stats batch mutation's input NGPStat_SubmitStatValueAsIntInput, which
 * RegisterForPushNotificationsEnded carries under its own name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias SubmitStatValueAsIntInput = RegisterForPushNotificationsEnded
